/*
 * Builds the agent screen for the signed-in customer. After wiring click handlers and the agent
 * switch, it requests agent details from ApiViewModel using the stored customerId and sets which
 * sections show from the reply. A status 200 reply is kept in agentDetailsRes, which
 * getEarningsList, onClick and onSwitched later read for earnings amounts, bank or UPI status and
 * withdrawals. Shared preferences carry state between these paths: isCorpDefault and
 * isAgentDefault pick a full or dimmed layout, and Agentbankdetailsavailable picks where the
 * add-bank row leads. Turning the switch on or off redoes that layout, and an approved status
 * builds the auto-scrolling earnings pager.
 */
package com.sylavel.fasttrackbooking1.agentlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.angads25.toggle.interfaces.OnToggledListener
import com.github.angads25.toggle.model.ToggleableView
import com.github.angads25.toggle.widget.LabeledSwitch
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseFragment
import com.sylavel.fasttrackbooking1.MainActivity
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.adapters.AgentTranscationsAdapter
import com.sylavel.fasttrackbooking1.adapters.AgentearningAdapter
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.model.agent.AgentDetailsRes
import com.sylavel.fasttrackbooking1.model.agent.WithDrawData
import com.sylavel.fasttrackbooking1.other.AutoScrollViewPager

/**
 * Registered in onViewCreated as the click listener for four views and as the toggle listener for
 * agent_swith. Every handler goes through requireView, so none of them may run before the view
 * exists or after it is destroyed.
 */
class AgentFragment : BaseFragment(), View.OnClickListener, OnToggledListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * True while bankdetail_view is taken as expanded. onClick flips it on every tap of the three
     * bank header views, so the first tap after the screen opens collapses the section.
     */
    private var detailShow = true
    private var detailShow_v1 = true
    /**
     * Replaced by a new adapter each time viewpageradpter runs, either from the details load or
     * from switching on. Being lateinit, it holds a value only after an approved status has been
     * handled once.
     */
    private lateinit var adPagerAdapter: AgentearningAdapter
    /**
     * Holds the last reply with status 200 and stays null until one arrives. getEarningsList reads
     * it with !!, while onClick and onSwitched use safe calls and fall to their default branches
     * when it is null.
     */
    private var agentDetailsRes: AgentDetailsRes? = null
    /**
     * Stays null until a non-empty withdrawal list arrives; setAdapter then creates a fresh
     * adapter on each call.
     */
    private var withdrawalAdapter: AgentTranscationsAdapter? = null
    /**
     * Assigned in onViewCreated before AgentdetailsApi runs, which needs it.
     */
    private lateinit var apiViewModel: ApiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, both params stay null; a missing key also leaves its
        // param null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Only inflates the layout; every lookup and listener is set in onViewCreated once the view
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance
        // comes back when the view is rebuilt while the fragment lives. It must be assigned before
        // AgentdetailsApi is called at the end of this method.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        // Tapping bank_detail_const, details_view or down_details runs the same expand/collapse
        // toggle in onClick.
        requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.details_view).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.down_details).setOnClickListener(this)
        // The history row opens the bankdetail_view_v1 popup in onClick, unless the stored
        // withdrawal list is known to be empty.
        requireView().findViewById<LinearLayout>(R.id.transactionhistorylay).setOnClickListener(this)


        // Both drawer buttons cast the host to MainActivity. The cast throws ClassCastException if
        // this fragment sits in any other activity.
        requireView().findViewById<ImageButton>(R.id.drawermenus).setOnClickListener {
            (activity as MainActivity).openLayoutBehaviour()
        }
        requireView().findViewById<ImageButton>(R.id.drawermenuss).setOnClickListener {
            (activity as MainActivity).openLayoutBehaviour()
        }
        // Closes the bankdetail_view_v1 popup, then chooses a destination from the
        // Agentbankdetailsavailable preference that the details load writes. A missing value
        // counts as "no".
        requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1).visibility = View.GONE
            // Only an exact, case-sensitive "no" opens the add-bank form with accountviewstatus
            // "1". Any other stored value, such as "yes", opens the bank/UPI list. The preference
            // is written only in the non-corporate layout, so in the corporate one an older value
            // decides.
            if (Prefs.getString("Agentbankdetailsavailable", "no").equals("no")) {
                val accountviewstatus_bundles = Bundle()
                accountviewstatus_bundles.putString(
                    "accountviewstatus",
                    "1"
                )
                findNavController().navigate(
                    R.id.agentAddBankDetailsNewFragment,
                    accountviewstatus_bundles
                )
            } else {
                findNavController().navigate(R.id.agentBankUPIlistFragment)
            }

        }
        // This button can be reached when the reply has agent 0, the one case that makes
        // agentregister_lay visible.
        requireView().findViewById<Button>(R.id.agentregisterbtn).setOnClickListener {
            findNavController().navigate(R.id.agentSignUpFragment)
        }
        // Closes the popup first. navigateUp then pops this screen before nav_gallery opens, so
        // the gallery is pushed from the previous destination rather than on top of this one.
        requireView().findViewById<LinearLayout>(R.id.triphistorylay).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1).visibility = View.GONE
            findNavController().navigateUp()
            findNavController().navigate(R.id.nav_gallery)
        }

        // Uses the same pop-then-navigate order as the trip history row, here opening
        // nav_profile_new.
        requireView().findViewById<LinearLayout>(R.id.editprofile_layer).setOnClickListener {
            findNavController().navigateUp()
            findNavController().navigate(R.id.nav_profile_new)
        }

        // Toggles on agent_swith go to onSwitched, which saves isAgentDefault and redoes the
        // dimmed or full layout.
        requireView().findViewById<LabeledSwitch>(R.id.agent_swith).setOnToggledListener(this)

        // Runs on every onViewCreated, so each return to this screen fetches agent details again
        // and rebuilds the sections.
        AgentdetailsApi()


    }

    /**
     * The list always holds three entries in a fixed order: this month, last month, total.
     */
    fun getEarningsList(): ArrayList<AgentEarningModel> {
        val earningsList: ArrayList<AgentEarningModel> = arrayListOf()
        // Throws if agentDetailsRes, agentdetails or any of the three amounts is null, so call this
        // only after a status 200 response with agent details has been stored. An amount of 1500
        // shows as "₹1500".
        earningsList.add(
            AgentEarningModel(
                "Monthly Earning",
                "\u20b9" + agentDetailsRes!!.agentdetails!!.currentmonthbookingamount!!,
                R.drawable.money_agent
            )
        )
        earningsList.add(
            AgentEarningModel(
                "Last Month Earning",
                "\u20b9" + agentDetailsRes!!.agentdetails!!.lastmonthbookingamount!!,
                R.drawable.moneyv_agent
            )
        )
        earningsList.add(
            AgentEarningModel(
                "Total Earning",
                "\u20b9" + agentDetailsRes!!.agentdetails!!.overallbookingamount!!,
                R.drawable.earning_agent
            )
        )

        return earningsList
    }

    /**
     * Needs all three amounts in agentDetailsRes, since getEarningsList dereferences them with !!.
     * The callers in this class run it only for an approved bank or UPI status. The pager is
     * looked up by id at each step: auto-scroll is started, then the interval is set to 5000,
     * border animation and cycling are turned on, and stop-on-touch is turned off.
     */
    private fun viewpageradpter() {
        adPagerAdapter = AgentearningAdapter(requireContext(), getEarningsList())
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads)
            .setAdapter(adPagerAdapter)
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads).startAutoScroll()
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads).interval = 5000
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads).borderAnimation = true
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads).setCycle(true)
        requireView().findViewById<AutoScrollViewPager>(R.id.viewpagerads)
            .setStopScrollWhenTouch(false)
    }

    // Loads the agent details and updates the screen
    private fun AgentdetailsApi() {

        // The progress indicator is closed at the start of the observer for any reply, before the
        // status is checked. The request uses the stored customerId, or an empty string when none
        // has been stored.
        showLoadingProgressBar("Please wait", false)

        // The observer is bound to the fragment's view, so it goes with this view and an answer
        // that comes after the view is gone is dropped; the catch takes any failure, including a
        // null agentdetails.
        apiViewModel.agentdetails(Prefs.getString("customerId", "")).observe(
            viewLifecycleOwner
        ) { response ->
            closeProgressBar()
            // A failure partway leaves the screen with only some of the visibility changes applied
            // and asks the user to try again.
            try {
                // statuscode is compared as text, so only "200" counts as success. Any other code,
                // or null, takes the error branch at the bottom.
                if (response.statuscode.equals("200")) {
                    // Stored before any view work, so onClick and onSwitched see this reply even
                    // if a later step throws.
                    agentDetailsRes = response
                    // agent 0 shows only the sign-up section, agentregister_lay, whose button
                    // opens agentSignUpFragment. It hides the switch, agent details, bank rows,
                    // menu, banner and earnings header. Any other value is handled as an existing
                    // agent.
                    if (response.agent == 0) {
                        requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                            .setVisibility(View.GONE)
                        requireView().findViewById<RelativeLayout>(R.id.agentlogin_lay)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.threemenulay)
                            .setVisibility(View.GONE)

                        // Only this branch makes agentregister_lay visible; the agent branch and
                        // the error branch both hide it.
                        requireView().findViewById<LinearLayout>(R.id.agentregister_lay)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                            .setVisibility(View.GONE)
                        requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders)
                            .setVisibility(View.GONE)
                    } else {
                        //Agent Available
                        requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<RelativeLayout>(R.id.agentlogin_lay)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.threemenulay)
                            .setVisibility(View.VISIBLE)

                        requireView().findViewById<LinearLayout>(R.id.agentregister_lay)
                            .setVisibility(View.GONE)
                        // The header's final state is decided further down. It ends visible only
                        // in the non-corporate layout, when bank details are available and the
                        // bank or UPI status is approved, whatever the switch position.
                        requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders)
                            .setVisibility(View.VISIBLE)



                        // Saves the agent id, name and email under these keys on every successful
                        // agent reply. This happens before the corporate check, so the keys are
                        // written in both layouts.
                        Prefs.putString(
                            "AgentID",
                            response.agentdetails!!.agentid.toString()
                        )
                        Prefs.putString(
                            "AgentName",
                            response.agentdetails.agentname
                        )
                        Prefs.putString(
                            "AgentEmailid",
                            response.agentdetails.agentemail
                        )


                        // With agentid 42 and agentbalance 250 these show "Agent ID :42" and
                        // "₹250". A null value is concatenated as the text "null".
                        requireView().findViewById<TextView>(R.id.agent_id_txt)
                            .setText("Agent ID :" + response.agentdetails.agentid)
                        requireView().findViewById<TextView>(R.id.agent_balance_txt)
                            .setText("\u20b9" + response.agentdetails.agentbalance)
                        requireView().findViewById<TextView>(R.id.agent_name_txt)
                            .setText(response.agentdetails.agentname)
                        requireView().findViewById<TextView>(R.id.agent_phone_txt)
                            .setText(response.agentdetails.agentphone)
                        requireView().findViewById<TextView>(R.id.agent_email_txt)
                            .setText(response.agentdetails.agentemail)

                        // A stored isCorpDefault of true overrides the switch: isAgentDefault is
                        // forced to false and the agent area is dimmed to 0.3 and locked. In this
                        // branch the bank preference, bank status, bank fields and withdrawal list
                        // are not updated, since all of that sits in the else.
                        if (Prefs.getBoolean("isCorpDefault", false)) {
                            Prefs.putBoolean("isAgentDefault", false)
                            requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                                .setAlpha(0.3f)
                            // The switch stays visible but is made non-clickable and non-focusable
                            // here.
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setFocusableInTouchMode(false)
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setClickable(false)
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setFocusable(false)
                            // Hides the earnings header, menu, banner, status row and popup. The
                            // bank card and history row are dimmed rather than hidden.
                            requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                            requireView().findViewById<LinearLayout>(R.id.threemenulay)
                                .setVisibility(View.GONE)
                            requireView().findViewById<LinearLayout>(R.id.imgAgentBanner).setVisibility(View.GONE)
                            requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const).setAlpha(0.3f)
                            requireView().findViewById<LinearLayout>(R.id.transactionhistorylay).setAlpha(0.3f)
                            requireView().findViewById<LinearLayout>(R.id.bankstatuslayout).setVisibility(View.GONE)
                            requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1).setVisibility(View.GONE)
                        } else {


                            // Touch and focus are turned back on, then the switch position is
                            // taken from isAgentDefault.
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setFocusableInTouchMode(true)
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setClickable(true)
                            requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                                .setFocusable(true)
                            // Defaults to true when never stored, so a new agent starts switched
                            // on. The value is then written back so the preference exists
                            // afterwards.
                            if (Prefs.getBoolean("isAgentDefault", true)) {

                                Prefs.putBoolean("isAgentDefault", true)
                                requireView().findViewById<LabeledSwitch>(R.id.agent_swith).isOn =
                                    true
                                requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                                    .setAlpha(1f)
                                requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.VISIBLE)
                                requireView().findViewById<LinearLayout>(R.id.threemenulay)
                                    .setVisibility(View.VISIBLE)
                                requireView().findViewById<LinearLayout>(R.id.imgAgentBanner).setVisibility(View.GONE)
                            } else {
                                // Off state: the same dimmed look that onSwitched(false) applies.
                                // The details, bank card and history go to 0.3 alpha, and the
                                // header, status row, menu and popup are hidden, although an
                                // approved status below still reveals the header.
                                Prefs.putBoolean("isAgentDefault", false)
                                requireView().findViewById<LabeledSwitch>(R.id.agent_swith).isOn =
                                    false
                                requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                                    .setAlpha(0.3f)
                                requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                                requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                                    .setVisibility(View.GONE)

                                requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                                    .setAlpha(0.3f)
                                requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                                    .setAlpha(0.3f)
                                requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                    .setVisibility(View.GONE)
                                requireView().findViewById<LinearLayout>(R.id.threemenulay)
                                    .setVisibility(View.GONE)
                                requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1)
                                    .setVisibility(View.GONE)

                            }




                            // Stored for the add-bank row click, which uses it to choose between
                            // the add form and the bank/UPI list.
                            Prefs.putString(
                                "Agentbankdetailsavailable",
                                response.agentbankdetailsavailable
                            )
                            // An exact "no" shows the add-bank row with the verified label, status
                            // row and earnings header hidden. Any other value runs the status
                            // chain and fills the bank fields. bank_detail_const is hidden in both
                            // cases.
                            if (response.agentbankdetailsavailable.equals("no")) {
                                requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                    .setVisibility(View.VISIBLE)
                                requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                                    .setVisibility(View.GONE)
                                // With no bank details, the add-bank row leads to the add form
                                // through the saved "no".
                                requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                    .setVisibility(View.GONE)

                                requireView().findViewById<LinearLayout>(R.id.bankstatuslayout).setVisibility(View.GONE)
                                requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                    .setVisibility(View.VISIBLE)
                                requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                                    .setVisibility(View.GONE)
                                // Statuses are checked in the order approved, pending, rejected,
                                // re-verify, and each test ORs the bank status with the UPI
                                // status. Example: bank "rejected" with UPI "approved" takes this
                                // first branch and shows earnings, while bank "pending" with UPI
                                // "rejected" shows Pending.
                                if (response.agentdetails.agentbankstatus.equals("approved") ||
                                    response.agentdetails.agentupiidstatus.equals("approved")
                                ) {/// Bank details or UPI ID verified
                                    // The bank details button is shown for each of the four known
                                    // statuses and hidden when none matches.
                                    requireView().findViewById<LinearLayout>(R.id.mbtnagentbankdetails)
                                        .setVisibility(View.VISIBLE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setText("Bank details verified")
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.verify_ic, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.greens))
                                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                        .setVisibility(View.VISIBLE)
                                      // Only the approved status shows the earnings pager, since
                                      // getEarningsList needs the amounts from the stored
                                      // response.
                                      requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.VISIBLE)

                                    // Approved hides the status row; the earnings pager takes its
                                    // place.
                                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                        .setVisibility(View.GONE)

                                    // Runs after the header has been made visible. A missing
                                    // amount throws inside the try and ends in the try-again
                                    // toast.
                                    viewpageradpter()

                                } else if (response.agentdetails.agentbankstatus.equals("pending") ||
                                    response.agentdetails.agentupiidstatus.equals("pending")
                                ) { /// Bank details or UPI ID pending
                                    // Pending hides the earnings header and shows the status row
                                    // instead: "Pending", with the pending icon in purple_dark.
                                    requireView().findViewById<LinearLayout>(R.id.mbtnagentbankdetails)
                                        .setVisibility(View.VISIBLE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setText("Bank details pending")
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_pending_actions_24, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_dark))
                                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                        .setVisibility(View.VISIBLE)
                                      requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                        .setVisibility(View.VISIBLE)

                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setText("Pending")
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_pending_actions_24, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_dark))

                                } else if (response.agentdetails.agentbankstatus.equals("rejected") ||
                                    response.agentdetails.agentupiidstatus.equals("rejected")
                                ) { /// Bank details or UPI ID rejected

                                    // Rejected follows the pending layout with "Rejected", the
                                    // reject icon and red_pol.
                                    requireView().findViewById<LinearLayout>(R.id.mbtnagentbankdetails)
                                        .setVisibility(View.VISIBLE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setText("Bank details rejected")
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.reject_icon_personal, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.red_pol))
                                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                        .setVisibility(View.VISIBLE)
                                     requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)

                                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                        .setVisibility(View.VISIBLE)

                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setText("Rejected")
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.reject_icon_personal, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.red_pol))

                                } else if (response.agentdetails.agentbankstatus.equals("re-verify") ||
                                    response.agentdetails.agentupiidstatus.equals("re-verify")
                                ) { //// Bank details or UPI ID to re-verify
                                    // Re-verify follows the same layout; the status row reads
                                    // "Bank details reverify", with reverifyicon in
                                    // colorTaxiBlack.
                                    requireView().findViewById<LinearLayout>(R.id.mbtnagentbankdetails)
                                        .setVisibility(View.VISIBLE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setText("BReverify")
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.reverifyicon, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTaxiBlack))
                                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                        .setVisibility(View.VISIBLE)
                                     requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)

                                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                        .setVisibility(View.VISIBLE)

                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setText("Bank details reverify")
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.reverifyicon, 0, 0, 0)
                                    requireView().findViewById<TextView>(R.id.titleearing_values)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTaxiBlack))

                                } else {
                                    //// No known status
                                    requireView().findViewById<LinearLayout>(R.id.mbtnagentbankdetails)
                                        .setVisibility(View.GONE)
                                    // No status matched, for example when both statuses are null
                                    // or empty. The bank button, label, status row, add-bank row
                                    // and earnings header are all hidden, which takes away the
                                    // add-bank row shown just before the chain.
                                    requireView().findViewById<TextView>(R.id.agentaddbank_verified_txt)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                                        .setVisibility(View.GONE)
                                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                                        .setVisibility(View.GONE)
                                      requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)

                                }

                                // Bank values are saved only when bank details are available and
                                // the layout is not corporate; in every other case the earlier
                                // saved values remain.
                                Prefs.putString(
                                    "Agentbankstatus",
                                    response.agentdetails.agentbankstatus
                                )
                                Prefs.putString(
                                    "Agentbeneficiaryname",
                                    response.agentdetails.agentbeneficiaryname
                                )
                                Prefs.putString(
                                    "AgentBankName",
                                    response.agentdetails.agentbankname
                                )
                                Prefs.putString(
                                    "AgentAccNo",
                                    response.agentdetails.agentaccno
                                )
                                Prefs.putString(
                                    "AgentBranch",
                                    response.agentdetails.agentbranch
                                )
                                Prefs.putString(
                                    "AgentIfsc",
                                    response.agentdetails.agentifsc
                                )

                                // The bank card fields are filled from the same reply, in the same
                                // cases as the preferences above.
                                requireView().findViewById<TextView>(R.id.beneficiary_title)
                                    .setText(response.agentdetails.agentbeneficiaryname)
                                requireView().findViewById<TextView>(R.id.bankName_title)
                                    .setText(response.agentdetails.agentbankname)
                                requireView().findViewById<TextView>(R.id.accountNo_title)
                                    .setText(response.agentdetails.agentaccno)
                                requireView().findViewById<TextView>(R.id.branchName_title)
                                    .setText(response.agentdetails.agentbranch)
                                requireView().findViewById<TextView>(R.id.ifc_title)
                                    .setText(response.agentdetails.agentifsc)

                            }

                            // A null or empty withdrawal list hides the history row; a non-empty
                            // one shows it and fills the recycler through setAdapter. This runs
                            // for any bank state but not in the corporate layout.
                            if (response.agentdetails.withdrawaldetails != null) {
                                if (response.agentdetails.withdrawaldetails.size == 0) {
                                    requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                                        .setVisibility(View.GONE)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                                        .setVisibility(View.VISIBLE)
                                    // setAdapter is called here only with a non-empty list.
                                    setAdapter(response.agentdetails.withdrawaldetails)
                                }

                            } else {
                                requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                                    .setVisibility(View.GONE)
                            }
                        }
                    }

                } else {
                    // A non-200 reply hides the agent, sign-up and bank sections and the menu, so
                    // neither agent nor sign-up controls remain, and the server message is shown
                    // in a toast. A null message shows as "null".
                    requireView().findViewById<LabeledSwitch>(R.id.agent_swith)
                        .setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                        .setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.agentaddbank_lay)
                        .setVisibility(View.GONE)

                    requireView().findViewById<LinearLayout>(R.id.agentregister_lay)
                        .setVisibility(View.GONE)
                    requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                        .setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.threemenulay)
                        .setVisibility(View.GONE)
                    Toast.makeText(
                        activity,
                        response.message.toString(),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (e: Exception) {
                Toast.makeText(activity, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Each call sets a new LinearLayoutManager and a new adapter holding the given list, so a
     * later reply replaces the shown list rather than adding to it.
     */
    private fun setAdapter(recentWithDrawList: List<WithDrawData>) {
        requireView().findViewById<RecyclerView>(R.id.recent_withdraw_recycler).layoutManager =
            LinearLayoutManager(requireContext())
        withdrawalAdapter = AgentTranscationsAdapter(
            requireActivity()
        )
        // The list is handed to the adapter before the adapter is attached to the recycler.
        withdrawalAdapter?.setWithDrawRequestAdapter(recentWithDrawList)
        requireView().findViewById<RecyclerView>(R.id.recent_withdraw_recycler).adapter =
            withdrawalAdapter
    }

    /**
     * Handles the ids registered in onViewCreated; a click from any other view falls through the
     * when and does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bank_detail_const, R.id.details_view, R.id.down_details -> {
                // Trace: with detailShow true, the arrow becomes arrow_up, bankdetail_view goes
                // GONE and the flag turns false. The next tap shows arrow_down, makes the section
                // visible and sets the flag back to true.
                if (detailShow) {
                    requireView().findViewById<ImageView>(R.id.down_details)
                        .setImageResource(R.drawable.arrow_up)
                    requireView().findViewById<ConstraintLayout>(R.id.bankdetail_view)
                        .setVisibility(View.GONE)
                    detailShow = false
                } else {
                    requireView().findViewById<ImageView>(R.id.down_details)
                        .setImageResource(R.drawable.arrow_down)
                    requireView().findViewById<ConstraintLayout>(R.id.bankdetail_view)
                        .setVisibility(View.VISIBLE)
                    detailShow = true
                }


            }
            R.id.transactionhistorylay -> {
                // The toast path needs a loaded reply with a non-null, empty list. Size 0 shows
                // "Transaction data not found" and keeps the popup closed, while a list of 3, a
                // null list or no reply yet opens bankdetail_view_v1. The size test compares Int?
                // with 0, which is false for null.
                if (agentDetailsRes?.agentdetails?.withdrawaldetails != null && agentDetailsRes?.agentdetails?.withdrawaldetails?.size == 0) {
                    Toast.makeText(
                        requireContext(),
                        "Transaction data not found",
                        Toast.LENGTH_SHORT
                    ).show()

                    requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1)
                        .setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                        .setVisibility(View.GONE)


                } else {
                    // Opens the popup and keeps the banner hidden.
                    requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                        .setVisibility(View.GONE)
                }
            }

        }


    }

    /**
     * Saves the new position in isAgentDefault, which the next details load reads to choose the on
     * or off layout. On restores full alpha, shows the menu and picks the earnings header or
     * status row from agentDetailsRes; off dims and hides them.
     */
    override fun onSwitched(toggleableView: ToggleableView?, isOn: Boolean) {
        when (isOn) {
            true -> {
                Prefs.putBoolean("isAgentDefault", true)
                requireView().findViewById<LabeledSwitch>(R.id.agent_swith).isOn =
                    true
                // Alpha 1 undoes the 0.3 dimming applied by the off path or by a load in the off
                // state.
                requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                    .setAlpha(1f)
                requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                    .setAlpha(1f)
                requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                    .setAlpha(1f)
                requireView().findViewById<LinearLayout>(R.id.threemenulay)
                    .setVisibility(View.VISIBLE)
                // The banner and the transaction popup are closed in both directions.
                requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                    .setVisibility(View.GONE)

                requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1)
                    .setVisibility(View.GONE)

                // Uses the last loaded response; before a load finishes agentDetailsRes is null, no
                // branch matches and the earnings header keeps its previous visibility. A
                // "re-verify" status is also left without a status row here.
                if (
                    agentDetailsRes?.agentdetails?.agentbankstatus.equals("approved")
                    || agentDetailsRes?.agentdetails?.agentupiidstatus.equals("approved")
                ) {

                    // Approved shows the header and hides the status row, then viewpageradpter
                    // builds a fresh adapter from the stored amounts on each switch-on.
                    requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.VISIBLE)

                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                        .setVisibility(View.GONE)
                    viewpageradpter()
                } else if (agentDetailsRes?.agentdetails?.agentbankstatus.equals("pending")
                    || agentDetailsRes?.agentdetails?.agentupiidstatus.equals("pending")
                ) {
                    // Pending and rejected set the status row's text, icon and color in the same
                    // way as the details load.
                    requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                        .setVisibility(View.VISIBLE)

                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setText("Pending")
                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.baseline_pending_actions_24,
                            0,
                            0,
                            0
                        )
                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_dark))

                } else if (agentDetailsRes?.agentdetails?.agentbankstatus.equals("rejected")
                    || agentDetailsRes?.agentdetails?.agentupiidstatus.equals("rejected")
                ) {

                    requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                        .setVisibility(View.VISIBLE)

                    requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                        .setVisibility(View.VISIBLE)

                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setText("Rejected")
                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.reject_icon_personal,
                            0,
                            0,
                            0
                        )
                    requireView().findViewById<TextView>(R.id.titleearing_values)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.red_pol))
                }


            }
            false -> {
                // Off writes false, dims the details, bank card and history to 0.3, and hides the
                // header, status row, menu, banner and popup, whatever the bank status is.
                Prefs.putBoolean("isAgentDefault", false)
                requireView().findViewById<LabeledSwitch>(R.id.agent_swith).isOn =
                    false
                requireView().findViewById<LinearLayout>(R.id.agentdetails_lay)
                    .setAlpha(0.3f)
                requireView().findViewById<ConstraintLayout>(R.id.bank_detail_const)
                    .setAlpha(0.3f)
                requireView().findViewById<LinearLayout>(R.id.transactionhistorylay)
                    .setAlpha(0.3f)


                requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.bankstatuslayout)
                    .setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.threemenulay)
                    .setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.imgAgentBanner)
                    .setVisibility(View.GONE)
                 requireView().findViewById<LinearLayout>(R.id.bankdetail_view_v1)
                    .setVisibility(View.GONE)


                    requireView().findViewById<ConstraintLayout>(R.id.mviewpageheaders).setVisibility(View.GONE)
            }
        }

    }

}
