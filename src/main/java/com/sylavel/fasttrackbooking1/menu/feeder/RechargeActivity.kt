/*
 * Runs the top-up flow for a feeder customer: it loads the recharge plans into a grid, lets the
 * user pick an amount, asks the server to create a payment order, and opens the Cashfree drop-in
 * checkout with the returned session. Prefs carries state across these asynchronous steps. The
 * customer id is read on each call, and the session, order and amount are saved before checkout so
 * the verify callback can report them back. Results end in a success or failure dialog. Only a
 * successful confirmation finishes with RESULT_OK; back navigation finishes with RESULT_CANCELED.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.activities.BaseActivity
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.model.parkcompany.AmountData
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkRechargePlanResp
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkRechargeResp
import com.sylavel.fasttrackbooking1.model.parkcompany.RechargeplanData
import com.sylavel.fasttrackbooking1.model.parkcompany.SimpleDataRes

/**
 * Acts as the amount-tap listener for the plan grid and as the gateway's checkout callback, so
 * payment results come back to onPaymentVerify and onPaymentFailure here.
 */
class RechargeActivity : BaseActivity(), OnItemAmountClickListener, CFCheckoutResponseCallback {
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Holds the amount string of the last tapped plan; it stays null until a tap, and the action
     * button ignores clicks while it is null.
     */
    var reachargevalues: String? = null
    private var isDrop: Boolean = false
    /**
     * Passed into every CFSession built in doDropCheckoutPayment.
     */
    var cfEnvironment = CFSession.Environment.PRODUCTION
    private val rechargedata = ArrayList<AmountData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        apiViewModel = ViewModelProvider(this)
            .get(ApiViewModel::class.java)
        isDrop = intent.getBooleanExtra("isDrop", false)
        try {
            // The callback is registered before any doPayment call can happen. A CFException here
            // is only logged, and the screen still loads.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }
        findViewById<Button>(R.id.action).setOnClickListener {
            if(reachargevalues != null){
                showLoadingProgressBar("Please wait", false)
                val customerId = Prefs.getString("customerId", "")
                apiViewModel.setFeederCustomerRecharge(
                    reachargevalues!!,
                    customerId
                ).observe(this) { resp: ParkRechargeResp? ->
                    closeProgressBar()
                    // A null response just closes the progress bar with no message.
                    resp?.let{
                        if (resp.status.equals("success")) {
                            // A success reply that lacks either id starts no checkout and shows
                            // nothing.
                            if (resp.sessionId != null && resp.orderId != null){
                                // Saved because onPaymentVerify receives only an order id;
                                // rechargeresultapi reads these values back.
                                Prefs.putString("sessionId", resp.sessionId)
                                Prefs.putString("orderId", resp.orderId)
                                Prefs.putString("rechargeamount", reachargevalues)
                                doDropCheckoutPayment(resp.sessionId,resp.orderId)
                            }
                        }else{
                            Toast.makeText(this, resp.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            }
        }

        // The plan list is fetched on every onCreate, so a recreated activity reloads it and needs
        // a new selection.
        rechargelistapi()

        val llback = findViewById<TextView>(R.id.backlay)
        llback.setOnClickListener {
            val resultIntent =Intent()
            setResult(Activity.RESULT_CANCELED, resultIntent)
            finish()
        }
    }


    /**
     * Fetches the customer's plans and binds them to the grid. Failure or an empty reply leaves
     * the grid without an adapter, so no amount can be picked.
     */
    fun rechargelistapi(){
        showLoadingProgressBar("Please wait", false)
        val customerId = Prefs.getString("customerId", "")
        apiViewModel.getFeederCustomerRechargePlan(
            customerId
        ).observe(this) { resp: ParkRechargePlanResp? ->
            closeProgressBar()
            resp?.let {
                if (resp.status.equals("success")) {
                    if (resp.rechargeplanData != null)
                    {
                        val adapter = AmountAdapter(resp.rechargeplanData, this,this)
                        // Three columns, so for example seven plans fill two full rows and one
                        // cell of a third.
                        val gridLayoutManager = GridLayoutManager(this, 3)
                        findViewById<RecyclerView>(R.id.gridView).layoutManager = gridLayoutManager
                        findViewById<RecyclerView>(R.id.gridView).adapter = adapter
                    }
                }
            }

        }
    }

    /**
     * Builds a session from the server-issued session id and order id, limits the checkout to
     * card, UPI, wallet and net banking, applies the theme and launches the drop-in UI. The
     * outcome arrives later through the registered callback, not as a return value.
     */
    fun doDropCheckoutPayment(token:String, orderId:String){
        try {
            val cfSession = CFSession.CFSessionBuilder()
                .setEnvironment(cfEnvironment)
                .setPaymentSessionID(token)
                .setOrderId(orderId)
                .build()
            val cfPaymentComponent = CFPaymentComponent.CFPaymentComponentBuilder()
                .add(CFPaymentComponent.CFPaymentModes.CARD)
                .add(CFPaymentComponent.CFPaymentModes.UPI)
                .add(CFPaymentComponent.CFPaymentModes.WALLET)
                .add(CFPaymentComponent.CFPaymentModes.NB)
                .build()
            val theme = CFTheme.CFThemeBuilder()
                .setNavigationBarBackgroundColor("#01579B")
                .setNavigationBarTextColor("#ffffff")
                .setButtonBackgroundColor("#01579B")
                .setButtonTextColor("#ffffff")
                .setPrimaryTextColor("#000000")
                .setSecondaryTextColor("#000000")
                .build()

            val cfDropCheckoutPayment = CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                .setSession(cfSession)
                .setCFUIPaymentModes(cfPaymentComponent)
                .setCFNativeCheckoutUITheme(theme)
                .build()
            CFPaymentGatewayService.getInstance().doPayment(this, cfDropCheckoutPayment)
        } catch (e: CFException) {
            e.printStackTrace()
            // Any builder or launch error shows the failure panel, because the last argument is
            // "0".
            showDialogs("", 0.0, "", "",  "","0")
        }

    }

    /**
     * Sets the cancel result and finishes after the default back handling, matching the back
     * label.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val resultIntent =Intent()
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * Only records the choice; payment starts from the action button. The item must be non-null,
     * or the !! throws.
     */
    override fun onItemClick(item: RechargeplanData?) {
        reachargevalues = item!!.amount

    }

    /**
     * The order id passed in is not used. The update call relies on the ids stored in Prefs before
     * checkout.
     */
    override fun onPaymentVerify(orderId: String?) {
        rechargeresultapi()
    }

    /**
     * Shows the failure panel. The stored order stays in Prefs until the next order overwrites it.
     */
    override fun onPaymentFailure(errorResponse: CFErrorResponse?, orderId: String?) {
        showDialogs("", 0.0, "", "",  "","0")
    }

    /**
     * Reports a SUCCESS status to the server with the customer, session, order and amount saved
     * earlier. Any key missing from Prefs is sent as an empty string.
     */
    fun rechargeresultapi(){
        showLoadingProgressBar("Please wait", false)
        val customerId = Prefs.getString("customerId", "")
        val sessionId = Prefs.getString("sessionId", "")
        val orderId = Prefs.getString("orderId", "")
        val rechargeamount = Prefs.getString("rechargeamount", "")

        apiViewModel.setFeederCustomerRechargeUpdate(
            "SUCCESS",
            customerId,sessionId,orderId,rechargeamount
        ).observe(this) { res: SimpleDataRes? ->
            closeProgressBar()
            // A null response makes the left side null, which does not equal "success", so it goes
            // to the toast branch.
            if (res?.status.equals("success")) {
                showDialogs("", 0.0, "", "",  "","1")
            } else {
                Toast.makeText(this, "Recharge not confirmed, please contact support", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * The last argument picks the panel: "1" shows the success panel, and any other value shows
     * the failure panel.
     */
    private fun showDialogs(
        header1: String,
        amountToBePaid: Double?,
        transDate: String,
        custCode: String,
        name: String,
        s: String
    ) {
        val dialog1 = Dialog(this, R.style.dialog_center)
        // Not cancelable, so the dialog closes only through its own controls.
        dialog1.setCancelable(false)
        dialog1.setContentView(R.layout.dialog_payment_success)
        dialog1.show()
        val ct_success = dialog1.findViewById<ConstraintLayout>(R.id.ct_success)
        val ct_close = dialog1.findViewById<ConstraintLayout>(R.id.ct_close)
        val rechargecustomername = dialog1.findViewById<TextView>(R.id.textView107)
        val rechargecustomerphone = dialog1.findViewById<TextView>(R.id.textView108)
        val rechargecustomeramount = dialog1.findViewById<TextView>(R.id.textView109)
        val retry = dialog1.findViewById<TextView>(R.id.textView113)
        val dilogclose1 = dialog1.findViewById<TextView>(R.id.textView110)
        val dilogclose2 = dialog1.findViewById<TextView>(R.id.textView101)
        val retryamount = dialog1.findViewById<TextView>(R.id.textView114)

        if (s.equals("1")){
            ct_success.setVisibility(View.VISIBLE)
            ct_close.setVisibility(View.GONE)
            // Closing the success panel returns RESULT_OK to the caller and ends the activity.
            dilogclose1.setOnClickListener {
                dialog1.dismiss()
                setResult(Activity.RESULT_OK,Intent())
                finish()
            }
            // Fills the receipt from Prefs. The amount is the stored rechargeamount, not a value
            // from the server reply.
            rechargecustomername.setText(Prefs.getString("feedercustomername", ""))
            rechargecustomerphone.setText(Prefs.getString("feedercustomermobile", ""))
            rechargecustomeramount.setText(Prefs.getString("rechargeamount", ""))

        }else{
            ct_success.setVisibility(View.GONE)
            ct_close.setVisibility(View.VISIBLE)
            // Retry only dismisses the dialog. The user can then pick an amount and tap the action
            // button again, which creates a new order.
            retry.setOnClickListener {
                dialog1.dismiss()
            }

        }
    }
}
