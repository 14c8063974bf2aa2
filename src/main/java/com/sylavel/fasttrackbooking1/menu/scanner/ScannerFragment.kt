/*
 * Lets a customer pick pickup and drop points, choose between a local trip and a package, see
 * priced vehicles, and open a booking confirmation sheet for the vehicle they tap. Address picks
 * and a scan are started with startActivityForResult and come back through onActivityResult.
 * There, the request code selects the branch: 100 reads the drop point from Prefs and fetches
 * local prices, 101 refreshes the pickup point, and 104 switches the screen to the local-trip
 * view. Prices arrive as LiveData from ApiViewModel. A successful response is kept in
 * priceResponse or packageResponseDTO, fills one of the two vehicle adapters, and may raise
 * cancel-charge, offer or customer-care dialogs. The fragment is the listener for both adapters
 * and the package spinner, so taps flow back into onVehicleSelected or onItemSelected and from
 * there into confirmBooking.
 */
package com.sylavel.fasttrackbooking1.menu.scanner

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseFragment
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.activities.PickupDropActivity
import com.sylavel.fasttrackbooking1.adapters.SpinnerAdapter
import com.sylavel.fasttrackbooking1.adapters.SpinnerTextViewBaseAdapter
import com.sylavel.fasttrackbooking1.adapters.VehicleListAdapter
import com.sylavel.fasttrackbooking1.adapters.VehiclePackageListAdvanceAdapter
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.menu.feeder.ScannedBarcodeActivity
import com.sylavel.fasttrackbooking1.menu.home.confirm.ConfirmBookingNowFragment
import com.sylavel.fasttrackbooking1.model.booking.BookingRequestDTO
import com.sylavel.fasttrackbooking1.model.getPrice._package.DataItem
import com.sylavel.fasttrackbooking1.model.getPrice._package.PackageResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice._package.VehicleItem
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalDataItem
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalResponseDTO
import com.sylavel.fasttrackbooking1.other.SpinnerTextView

import java.util.ArrayList

import kotlin.properties.Delegates

/**
 * The two VehicleSelectedListener interfaces are implemented as onVehicleSelected overloads told
 * apart by parameter type: VehicleItem comes from the package list and LocalDataItem from the
 * local list.
 */
class ScannerFragment : BaseFragment(),
    VehicleListAdapter.VehicleSelectedListener,
    VehiclePackageListAdvanceAdapter.VehicleSelectedListener,
    SpinnerTextViewBaseAdapter.OnItemSelectedListener {
    /**
     * Holds local-trip vehicles; only getpricelocal fills it.
     */
    private lateinit var vehicleListAdapter: VehicleListAdapter
    private var sourceAddress: Any? = null
    private var destinationAddress: Any? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before its first assignment; the
     * pickup pair is set in onViewCreated, so any later price request can read it.
     */
    private var sourceLatitude by Delegates.notNull<Double>()
    private var sourceLongitude by Delegates.notNull<Double>()
    /**
     * Set only on a RESULT_OK return for request 100, which is also the only path that calls
     * getpricelocal, so that call never reads these unset.
     */
    private var destinationLatitude by Delegates.notNull<Double>()
    private var destinationLongitude by Delegates.notNull<Double>()
    /**
     * Last local price response with status "200"; the offer dialog's click handler reads its
     * offerData when tapped, so a newer response changes what that handler sees.
     */
    private lateinit var priceResponse: LocalResponseDTO
    private var isVehicleSelected = false
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var adapter: SpinnerAdapter
    private lateinit var spinnerTextView: SpinnerTextView<String>
    /**
     * Last package response with status "200"; onItemSelected and the package onVehicleSelected
     * index its data, so they can only work after Packageapi has stored one, since reading an
     * unset lateinit throws.
     */
    private lateinit var packageResponseDTO: PackageResponseDTO
    private lateinit var vehicleListpackageAdapter: VehiclePackageListAdvanceAdapter
    /**
     * Index into packageResponseDTO.data of the chosen package; it starts at 0 and is kept across
     * reloads, so a later Packageapi shows the same index again if it still exists.
     */
    var spinnerposition: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scanner, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives a recreated view but not the
        // fragment.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]

        // 0.0 and the empty address are the fallbacks when no pickup has been stored yet.
        sourceLatitude = Prefs.getDouble("PREF_SOURCE_LAT", 0.0)
        sourceLongitude = Prefs.getDouble("PREF_SOURCE_LNG", 0.0)
        requireView().findViewById<TextView>(R.id.txtSourceaddress).setText(
            Prefs.getString(
                "PREF_SOURCE_ADD",
                ""
            )
        )

        vehicleListAdapter = VehicleListAdapter(requireActivity())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = vehicleListAdapter
        // Registering the fragment routes taps on local vehicles to
        // onVehicleSelected(LocalDataItem).
        vehicleListAdapter.setOnVehicleSelectedListener(this)
        vehicleListpackageAdapter = VehiclePackageListAdvanceAdapter(requireActivity())
        vehicleListpackageAdapter.setOnVehicleSelectedListener(this)
        // The package list has its own view, so it does not replace vehicleListAdapter.
        val recyclerViewpackage = requireView().findViewById<RecyclerView>(R.id.recyclerViewPackage)
        recyclerViewpackage.adapter = vehicleListpackageAdapter
        spinnerTextView = requireView().findViewById(R.id.spinnerSelectPackage)
        // The spinner adapter has no items until a package response arrives; picks on it go to
        // onItemSelected.
        adapter = SpinnerAdapter()
        adapter.setListener(this)
        // Request code 104 is handled in onActivityResult, which reads the scan result from the
        // returned Intent.
        requireView().findViewById<LinearLayout>(R.id.buttonscannernow).setOnClickListener {

            startActivityForResult(
                Intent(requireActivity(), ScannedBarcodeActivity::class.java).putExtra(
                    "isDrop",
                    true
                ), 104
            )
        }
        // Request 100 picks the drop point; its result triggers a local price fetch.
        requireView().findViewById<TextView>(R.id.txtDestinationaddress).setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), PickupDropActivity::class.java).putExtra(
                    "isDrop",
                    true
                ), 100
            );
        }
        // Request 101 picks the pickup point; its result only refreshes coordinates and text,
        // without fetching prices again.
        requireView().findViewById<TextView>(R.id.txtSourceaddress).setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), PickupDropActivity::class.java).putExtra(
                    "isDrop",
                    false
                ), 101
            );
        }
        // Each branch toggles which list is visible; only the package branch sends a request, so
        // switching back to local shows whatever list getpricelocal last filled.
        requireView().findViewById<RadioGroup>(R.id.selecttriptype)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Also reached when sannercodeapi checks localradio, as long as it was not
                    // already checked.
                    R.id.localradio -> {
                        requireView().findViewById<TextView>(R.id.txtDestinationaddress).visibility =
                            View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        recyclerViewpackage.visibility = View.GONE
                    }

                    // Each time package is checked a new request is sent, even if packages were
                    // already loaded.
                    R.id.packageradio -> {
                        requireView().findViewById<TextView>(R.id.txtDestinationaddress).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.dragView_list).visibility =
                            View.VISIBLE
                        recyclerViewpackage.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        Packageapi()
                    }

                    else -> {
                        requireView().findViewById<TextView>(R.id.txtDestinationaddress).visibility =
                            View.VISIBLE
                    }
                }
            }

    }

    /**
     * Requests package prices for the pickup point only; no drop point is sent. The progress bar
     * is closed on every emission, including a null response, which is otherwise ignored.
     */
    fun Packageapi() {
        showLoadingProgressBar("Loading...", false);
        apiViewModel.getPricePackage(
            sourceLatitude.toString(),
            sourceLongitude.toString(),
            "package",
            Prefs.getString("customerId", ""),
            "",
            "",
            "",
            "",
            ""
        )
            .observe(viewLifecycleOwner, { packageResponseDTO ->
                closeProgressBar()
                if (packageResponseDTO != null) {
                    // statusCode is compared as a string, so only exactly "200" succeeds; any
                    // other code shows the server's message.
                    if (packageResponseDTO.statusCode.equals("200")) {
                        this.packageResponseDTO = packageResponseDTO;
                        // service!! throws NullPointerException if the field is absent; false
                        // shows the customer-care dialog instead of the list.
                        if (packageResponseDTO.service!!) {
                            // The cancel-charge popup is raised before the list is filled, so both
                            // appear together.
                            if (this.packageResponseDTO.showCancelPopup.equals("1")) {
                                price(this.packageResponseDTO.cancelCharge)
                            }

                            if (this.packageResponseDTO.data != null) {
                                val package_adapter: ArrayAdapter<DataItem> =
                                    ArrayAdapter<DataItem>(
                                        requireContext(),
                                        R.layout.spinner_item_package,
                                        this.packageResponseDTO.data!!
                                    )
                                // Null items and items without packageName are skipped, so spinner
                                // positions equal data indices only while every item has a name;
                                // onItemSelected depends on that match.
                                var appList = ArrayList<String>()

                                for (app: DataItem? in this.packageResponseDTO.data!!) {
                                    if (app != null) {
                                        app.packageName?.let { appList.add(it) }
                                    }
                                }

                                adapter.setItems(appList)
                                spinnerTextView.adapter = adapter
                                // With two packages and a spinnerposition of 3 left from an
                                // earlier load, getOrNull yields null, so the label gets null text
                                // instead of an exception.
                                spinnerTextView.setText(this.packageResponseDTO.data!!.getOrNull(spinnerposition)?.packageName)
                                // Only the vehicles of the package at spinnerposition are shown;
                                // none when there is no such package or it has no vehicles.
                                vehicleAvail(
                                    this.packageResponseDTO.data!!.getOrNull(spinnerposition)?.vehicle ?: listOf(),
                                    "Package"
                                )

                            }
                        } else {
                            // branchNo!! throws if the server omits it while service is false.
                            setCustomerDialog(this.packageResponseDTO.branchNo!!)

                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            packageResponseDTO.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }


    /**
     * The dialog cannot be cancelled by back or outside taps; the cancel button both closes it and
     * backs out of the current screen.
     */
    private fun setCustomerDialog(branchNo: String) {
        val dialog = Dialog(requireActivity(), R.style.dialog_center)

        dialog.setContentView(R.layout.dialog_custoemr_care)

        dialog.setCancelable(false)
        dialog.show()

        val btn_yes = dialog.findViewById<TextView>(R.id.tv_cust_call)
        val btn_cancel = dialog.findViewById<TextView>(R.id.tv_cust_cancel)
        val txt_mobile = dialog.findViewById<TextView>(R.id.textViewMobileNumber)
        val img_copy = dialog.findViewById<ImageView>(R.id.img_copy)

        // Copies the branch number as plain text.
        img_copy.setOnClickListener {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("label", branchNo)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "Copied to clipboard!", Toast.LENGTH_SHORT).show()

        }
        txt_mobile.text = branchNo

        btn_cancel.setOnClickListener {
            // onBackPressed runs before dismiss, so the activity handles back while the dialog is
            // still showing.
            requireActivity().onBackPressed()
            dialog.dismiss()
        }

        btn_yes.setOnClickListener {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; failures, such as no app to handle it, are caught and only printed.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:$branchNo")
                requireActivity().startActivity(callIntent)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows cancelCharge in a dialog that closes only through its button; a null charge leaves the
     * text empty.
     */
    private fun price(cancelCharge: String?) {
        val dialog = Dialog(requireActivity(), R.style.dialog_center)

        dialog.setContentView(R.layout.dialog_price)

        dialog.setCancelable(false)
        dialog.show()

        val textview = dialog.findViewById<TextView>(R.id.textView75)
        val btn_cancel = dialog.findViewById<TextView>(R.id.textView76)
        textview.setText(cancelCharge)
        btn_cancel.setOnClickListener {
            dialog.dismiss()

        }
    }

    /**
     * Rebuilds every VehicleItem from its eleven fields into a new list and hands that list to the
     * package adapter, replacing what it showed; an empty input clears the list.
     */
    private fun vehicleAvail(vehicle: List<VehicleItem>, emergency: String) {
        val filteredVehicles = mutableListOf<VehicleItem>()
        for (vehicleItem in vehicle) {
            filteredVehicles.add(
                VehicleItem(
                    vehicleItem.rideLaterExtraCharge,
                    vehicleItem.price,
                    vehicleItem.discount,
                    vehicleItem.discountprice,
                    vehicleItem.categoryTime,
                    vehicleItem.vehicleId,
                    vehicleItem.vehicleImage,
                    vehicleItem.description,
                    vehicleItem.vehicleName,
                    vehicleItem.nocablabel,
                    vehicleItem.advancebookingdefaulttime
                )
            )
        }
        isVehicleSelected = false;
        vehicleListpackageAdapter.updatePlaces(filteredVehicles)
    }


    /**
     * A package was picked: its name is shown and its vehicles are listed.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        // Updates the spinner's label and marked item before the vehicles are reloaded.
        spinnerTextView.notifySelectedItem(title, position)
        spinnerposition = position
        // get(position) throws IndexOutOfBoundsException for a position outside data, unlike the
        // getOrNull used in Packageapi; a null item yields an empty list.
        vehicleAvail(this.packageResponseDTO.data!!.get(position)?.vehicle ?: listOf(), "Package")
    }

    /** A package vehicle is booked now only, for the picked package. */
    override fun onVehicleSelected(vehicleDataDTO: VehicleItem) {
        // Key "0" and rideLaterMins "0" go to the confirm sheet for packages. packageId falls back
        // to "" when the chosen item is null, and data!![spinnerposition] throws if the index is
        // past the end.
        isVehicleSelected = true
        confirmBooking(
            "package", vehicleDataDTO.vehicleId, vehicleDataDTO.vehicleName, vehicleDataDTO.discountprice,
            vehicleDataDTO.price, vehicleDataDTO.categoryTime, "0", "0",
            packageResponseDTO.data!![spinnerposition]?.packageId ?: ""
        )
    }

    /**
     * A local vehicle can be booked now or, through the sheet's header, at a later time no
     * earlier than its advancebookingdefaulttime minutes from now.
     */
    override fun onVehicleSelected(vehicleDataDTO: LocalDataItem) {
        isVehicleSelected = true
        // categoryName fills both cabCat and vehicleName, key is "1", and
        // advancebookingdefaulttime!! throws if the server left it null.
        confirmBooking(
            "localtrip", vehicleDataDTO.getCategoryName(), vehicleDataDTO.getCategoryName(),
            vehicleDataDTO.getDiscountprice(), vehicleDataDTO.getPrice(), vehicleDataDTO.getCategoryTime(), "1",
            vehicleDataDTO.getAdvancebookingdefaulttime()!!, ""
        )
    }

    /**
     * Shows the confirm sheet for a cash ride now with the applied coupon (empty when none was
     * applied); price is what is payable, actualprice the fare before discount.
     */
    private fun confirmBooking(
        tripType: String, cabCat: String?, vehicleName: String?, price: String?, actualprice: String?,
        eta: String?, key: String, rideLaterMins: String, packageId: String
    ) {
        // Arguments are positional, so their order must match BookingRequestDTO's constructor. The
        // coupon is read from textView13N at tap time, so it is whatever the last successful
        // validation wrote there, or the layout's initial text.
        val bookingRequestDTO = BookingRequestDTO(
            tripType, "customer", "ride_now", "", "", "", Prefs.getString("customerId", ""), cabCat,
            price, actualprice, "", "cash", requireView().findViewById<TextView>(R.id.textView13N).text.toString(),
            "", packageId, false, vehicleName, eta, "", "", "", false, "", "", "", ""
        )
        // Shown on the activity's fragment manager under the tag "confirm"; each call shows a new
        // sheet instance.
        ConfirmBookingNowFragment.newInstance(bookingRequestDTO, key, rideLaterMins)
            .show(requireActivity().supportFragmentManager, "confirm")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch requires RESULT_OK, so a cancelled pick or scan leaves all state unchanged.
        if (resultCode == RESULT_OK && requestCode == 104) {
            if (data != null) {
                // The scan result comes back under the "email_address" extra and is passed on only
                // when it is not null.
                val email = data.getStringExtra("email_address")
                System.out.println("onactivityResdata" + email)
                if (email != null) {
                    sannercodeapi(email)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // The picked point is read from Prefs rather than from the returned Intent, with 0.0
            // and "" as fallbacks.
            destinationLatitude = Prefs.getDouble("PREF_DEST_LAT", 0.0)
            destinationLongitude = Prefs.getDouble("PREF_DEST_LNG", 0.0)
            destinationAddress = Prefs.getString("PREF_DEST_ADD", "")
            requireView().findViewById<TextView>(R.id.txtDestinationaddress).setText(
                Prefs.getString(
                    "PREF_DEST_ADD",
                    ""
                )
            )
            // The price panel is shown before the request completes, so it may show an earlier
            // list until the new one arrives.
            requireView().findViewById<RelativeLayout>(R.id.dragView_list).visibility = View.VISIBLE
            getpricelocal()
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            // A pickup change does not refetch local or package prices; it takes effect on the
            // next fetch.
            sourceLatitude = Prefs.getDouble("PREF_SOURCE_LAT", 0.0)
            sourceLongitude = Prefs.getDouble("PREF_SOURCE_LNG", 0.0)
            requireView().findViewById<TextView>(R.id.txtSourceaddress).setText(
                Prefs.getString(
                    "PREF_SOURCE_ADD",
                    ""
                )
            )
        }
    }

    /**
     * Sends both points, their Prefs addresses and the fixed tags "localtrip" and "pickdroplog".
     * It is observed with viewLifecycleOwner, so emissions stop reaching it once the view is
     * destroyed.
     */
    fun getpricelocal() {
        showLoadingProgressBar("Loading...", false);
        apiViewModel.getPriceLocal(
            sourceLatitude.toString(),
            sourceLongitude.toString(),
            destinationLatitude.toString(),
            destinationLongitude.toString(),
            "localtrip",
            Prefs.getString("customerId", ""),
            "",
            "",
            Prefs.getString("PREF_SOURCE_ADD", ""),
            Prefs.getString("PREF_DEST_ADD", ""),
            "",
            "pickdroplog",
            "",
            "",
            ""
        ).observe(viewLifecycleOwner) { priceResponse ->
            closeProgressBar();
            if (priceResponse != null) {
                if (priceResponse.statusCode.equals("200")) {
                    // Logs the whole successful response as JSON under the tag "priceResponseout".
                    Log.d("priceResponseout", Gson().toJson(priceResponse));
                    this.priceResponse = priceResponse;
                    if (priceResponse.offerData != null) {
                        // showOffer is a string, so only exactly "true" opens the offer dialog.
                        if (priceResponse.offerData!!.showOffer.equals("true")) {
                            // The offer dialog cannot be cancelled and is dismissed here only
                            // after a coupon validates.
                            val dialog = Dialog(requireContext(), R.style.dialog_center)
                            dialog.setContentView(R.layout.layout_offer_view)
                            dialog.setCancelable(false)
                            dialog.show()
                            val tvTermsandconditions = dialog.findViewById<TextView>(R.id.textView98)
                            tvTermsandconditions.text = priceResponse.offerData!!.offerMessage
                            dialog.findViewById<TextView>(R.id.textView95).setOnClickListener {
                                // With the corporate switch on, corporateId is used under a
                                // corporate login and "" otherwise; with the switch off,
                                // customerId is used.
                                var custId: String = ""
                                // Read from this.priceResponse when tapped, not from the response
                                // that opened the dialog, so a newer fetch changes the code that
                                // is sent.
                                val code = this.priceResponse.offerData!!.couponCode
                                if (requireView().findViewById<Switch>(R.id.switchCorporatelocal).isChecked) {
                                    if (Prefs.getBoolean(
                                            "isCorpLogin",
                                            false
                                        )
                                    ) custId = Prefs.getString(
                                        "corporateId",
                                        ""
                                    ) else {
                                    }
                                } else {
                                    custId = Prefs.getString("customerId", "")
                                }
                                if (code != null) {
                                    showLoadingProgressBar("Loading...", false)
                                    // Observed with the fragment itself as lifecycle owner rather
                                    // than viewLifecycleOwner.
                                    apiViewModel.couponValidation(
                                        sourceLatitude.toString(),
                                        sourceLongitude.toString(),
                                        destinationLatitude.toString(),
                                        destinationLongitude.toString(),
                                        custId,
                                        code,
                                        "localtrip"
                                    ).observe(this@ScannerFragment) { response ->
                                        closeProgressBar()
                                        // Only the exact string "success" counts as valid; a
                                        // failed request or a missing status does not.
                                        if (response?.status.equals("success")) {
                                            // On success the coupon row is shown and the code is
                                            // written into textView13N, which confirmBooking reads
                                            // later.
                                            isVehicleSelected = false
                                            requireView().findViewById<LinearLayout>(R.id.textViewCoupon).visibility =
                                                View.VISIBLE
                                            requireView().findViewById<TextView>(R.id.textView13N).text =
                                                code
                                            dialog.dismiss()
                                        } else {
                                            // On failure the dialog stays open, so the customer
                                            // can try again.
                                            Toast.makeText(
                                                requireContext(),
                                                "Invalid coupon code",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            isVehicleSelected = true
                                        }
                                    }
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Coupon code cannot be empt",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    isVehicleSelected = true
                                }
                            }
                        }
                    }
                    // This check runs whether or not the offer dialog opened, so a cancel-charge
                    // or customer-care dialog can appear on top of it.
                    if (priceResponse.service!!) {
                        if (priceResponse.showCancelPopup.equals("1")) {
                            price(priceResponse.cancelCharge)
                        }
                        // An empty list leaves the adapter's previous vehicles in place; data!!
                        // throws if data is null.
                        if (priceResponse.data!!.size != 0) {
                            vehicleListAdapter.updatePlaces(priceResponse.data!!)
                        }
                    } else {
                        setCustomerDialog(priceResponse.branchNo!!)
                    }
                } else {
                    // Any status other than "200" shows a fixed message instead of the server's,
                    // unlike Packageapi.
                    Toast.makeText(requireContext(), "Data Not Found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Hides mlayerv, shows the selected and top menus, and checks localradio. Checking it fires
     * the radio group listener only if it was not already checked, and that listener then shows
     * the local list.
     */
    fun sannercodeapi(vehicleId: String) {
        requireView().findViewById<LinearLayout>(R.id.mlayerv).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.selectedview_menu).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.topview_menu).visibility = View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.localradio).isChecked = true
    }


}
