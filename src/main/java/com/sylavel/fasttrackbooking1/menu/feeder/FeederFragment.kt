/*
 * Runs the feeder screen. listparkData fetches the customer's record, support contacts, park and
 * company lists and trip history, and the reply decides whether a registration form or the
 * customer's details are shown. The stored reply in parkCompanyResponse feeds two linked spinners,
 * whose picks set spinnerparkId and SubspinnercampanyId for registerapi, so the spinner callbacks
 * need that reply to have arrived first. An ID proof image from the camera or the gallery comes
 * back through onActivityResult, is compressed and sent by docUpload, while setImages records it
 * for the check in autoUpload. Scanning a code asks for a passenger count and books a feeder ride,
 * and tapping a trip opens its ticket as a web page or as a dialog with a QR code.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseFragment
import com.sylavel.fasttrackbooking1.FileCompressor
import com.sylavel.fasttrackbooking1.FileUtils
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.adapters.SpinnerAdapter
import com.sylavel.fasttrackbooking1.adapters.SpinnerTextViewBaseAdapter
import com.sylavel.fasttrackbooking1.adapters.SupSpinnerAdapter
import com.sylavel.fasttrackbooking1.adapters.SupSpinnerTextViewBaseAdapter
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BuyTicketsFragment
import com.sylavel.fasttrackbooking1.model.parkcompany.BookingListRes
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkCompanyResponse
import com.sylavel.fasttrackbooking1.model.parkcompany.TripHistory
import com.sylavel.fasttrackbooking1.other.SpinnerTextView
import com.sylavel.fasttrackbooking1.other.SubSpinnerTextView
import com.sylavel.fasttrackbooking1.runtimepermission.CameraPermissionHelper

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own listener for the park and company spinners, the trip list, the camera permission
 * helper and the payment checkout, so each of those reports straight into the methods below.
 */
class FeederFragment : BaseFragment() ,  SpinnerTextViewBaseAdapter.OnItemSelectedListener, CFCheckoutResponseCallback , CameraPermissionHelper.PermissionListener ,   BookinglistAdapter.ItemClickListener,
    SupSpinnerTextViewBaseAdapter.OnSubItemSelectedListener {
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Index of the picked park in parkData. listparkData keeps it across reloads unless the reply
     * names a saved park, and onItemSelected sets it.
     */
    var spinnerposition = 0
    /**
     * Index of the picked company within the picked park's company list. It is reset to 0 whenever
     * a new park is picked.
     */
    var subspinnerposition = 0
    private var permissionHelper: CameraPermissionHelper? = null

    private lateinit var spinnerTextView: SpinnerTextView<String>
    private lateinit var subspinnerTextView: SubSpinnerTextView<String>
    private lateinit var adapter: SpinnerAdapter
    private lateinit var subadapter: SupSpinnerAdapter
    private lateinit var bookinglistAdapter: BookinglistAdapter
    /**
     * Holds the temp image file made by createUriForCameraIntent, but createImageFile reuses it
     * for the pictures directory, so what it points to depends on which of the two ran last.
     */
    private lateinit var mCameraFile: File
    /**
     * Absolute path of the last image file made by createImageFile. It is kept in the saved state
     * so the capture result can still find the file after the screen is rebuilt.
     */
    var currentPhotoPath: String? = null
    /**
     * These two are set together by getUpload right before docUpload, as a record of the last file
     * sent and its type.
     */
    var idProofUploadFile: File? = null
    var idProofUploadmimeType: String? = null
    private val movieList = ArrayList<BookingListRes>()
    val data = arrayOf("Java", "Python", "C++", "C#", "Angular", "Go")
    /**
     * Only ever set to 1, by the tap on editTextTextPersonName5, and kept in the saved state.
     * setImages and getUpload act only when it is 1, so images picked before that tap are neither
     * recorded nor uploaded.
     */
    private var uploadSlot = 0
    /**
     * Company id sent by registerapi. It is set from the company spinner, or blanked by
     * onItemSelected when the picked park has no companies.
     */
    var SubspinnercampanyId=""
    /**
     * Park id sent by registerapi, set from the park spinner by listparkData and onItemSelected.
     */
    var spinnerparkId=""
    /**
     * Path or content URI of the picked ID proof image, written by setImages and checked by
     * autoUpload.
     */
    private var idProofUpload: String? = null
    /**
     * Environment given to the checkout session built in doDropCheckoutPayment.
     */
    var cfEnvironment = CFSession.Environment.PRODUCTION
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    val IMAGE_PICK_CODE = 999
    val REQUEST_IMAGE_CAPTURE = 1999
    private lateinit var parkCompanyResponse: ParkCompanyResponse
    /**
     * "0" makes autoUpload demand an ID proof image. listparkData sets "0" for an unregistered or
     * unknown status and "1" for a registered customer, and updateprofile sets "1".
     */
    var registervalidation ="1"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feeder, container, false)
    }

    /**
     * Wires every control before the first listparkData call, so the spinner adapters and the trip
     * list adapter exist when the reply fills them. The checkout callback is set here because
     * payment results come back to this fragment. A CFException while setting it is only printed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        // A screen restored while the camera app was open takes the picture's path and the ID-proof
        // tap back from its saved state.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath")
            uploadSlot = savedInstanceState.getInt("imgViewview")
        }

        // 161 is the request code the helper uses, and onRequestPermissionsResult passes every
        // result on to it.
        permissionHelper = CameraPermissionHelper(161, this, this)
        try {
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }
        bookinglistAdapter = BookinglistAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.triphistory_booking_recycler).adapter = bookinglistAdapter
        bookinglistAdapter.setOnAddressClickListener(this)


        spinnerTextView = view.findViewById(R.id.spimainCategory)
        adapter = SpinnerAdapter()
        adapter.setListener(this)

        subspinnerTextView = view.findViewById(R.id.spisubCategory)
        subadapter = SupSpinnerAdapter()
        subadapter.setListener(this)

        requireView().findViewById<TextView>(R.id.editTextTextPersonName5).setOnClickListener {
            uploadSlot = 1
            permissionHelper?.openPermissionDialog()
        }
        // The mobile number is fixed to the stored customer_mobile and cannot be edited.
        // listparkData keeps it locked in the registration form as well.
        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isClickable = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusable = false
        requireView().findViewById<EditText>(R.id.edtmobileno).setText(Prefs.getString("customer_mobile", ""))

        // Request codes 103 and 111 make onActivityResult reload the screen after a recharge or a
        // ticket purchase returns.
        requireView().findViewById<TextView>(R.id.rechange).setOnClickListener {
            startActivityForResult(Intent(requireActivity(), RechargeActivity::class.java).putExtra("isDrop", true), 103)
        }
        requireView().findViewById<TextView>(R.id.buytickets_txt).setOnClickListener {
            startActivityForResult(Intent(requireActivity(), BuyTicketsFragment::class.java).putExtra("isDrop", true), 111)
        }
        requireView().findViewById<LinearLayout>(R.id.editprofile_layer).setOnClickListener {
            updateprofile()
        }
        // Leaving profile editing reloads from the server, which puts back whichever layout the
        // reply's userregisterstatus selects.
        requireView().findViewById<ImageView>(R.id.backregisterImg).setOnClickListener {
            listparkData()
        }
        // The scanner returns its result under code 104, which onActivityResult hands to
        // sannercodeapi.
        requireView().findViewById<TextView>(R.id.sanner_txt).setOnClickListener {
            startActivityForResult(Intent(requireActivity(), ScannedBarcodeActivity::class.java).putExtra("isDrop", true), 104)
        }
        requireView().findViewById<Button>(R.id.finalsubmit).setOnClickListener {
            autoUpload()
        }
        requireView().findViewById<TextView>(R.id.editTexttimes).setOnClickListener {
            showCustomDialogTimePicker()
        }

        requireView().findViewById<TextView>(R.id.feederstatus_txt).setOnClickListener {
            // Reads the last response from listparkData. Nothing opens before one has arrived or
            // when no status URL was sent.
            if (this::parkCompanyResponse.isInitialized && parkCompanyResponse.feederstatusurl != null){
                val intent = Intent(requireActivity(), FeederWebviewActivity::class.java)
                intent.putExtra("webviewurl", parkCompanyResponse.feederstatusurl.toString())
                intent.putExtra("feederstatus", "Feeder Status")
                startActivity(intent)
            }
        }


        // The first load runs after all listeners and adapters are set, so the reply can fill them
        // at once.
        listparkData()

    }

    /**
     * Answers still on their way are dropped with the view, so their progress dialog closes here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeProgressBar()
    }

    /**
     * The keys must match those read back in onViewCreated. Otherwise a camera result after
     * recreation loses its file path and the ID-proof tap, and the upload is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
        outState.putInt("imgViewview", uploadSlot)
    }

    /**
     * Reuses the registration form to show a registered customer's details, read from the prefs
     * that listparkData saved. All three text fields are locked and the upload button is hidden.
     * registervalidation becomes "1", so autoUpload skips the ID proof check, and a submit sends
     * the stored name, number and email with the current spinner picks.
     */
    fun updateprofile(){
        requireView().findViewById<TextView>(R.id.txtheaderhistory).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.triphistory_booking_recycler).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.registerlay).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backregisterImg).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.userdetailslay).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.edtusername).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edtusername).isClickable = false
        requireView().findViewById<EditText>(R.id.edtusername).isFocusable = false

        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isClickable = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusable = false

        requireView().findViewById<EditText>(R.id.edtemailid).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edtemailid).isClickable = false
        requireView().findViewById<EditText>(R.id.edtemailid).isFocusable = false

        requireView().findViewById<TextView>(R.id.editTextTextPersonName5).visibility = View.GONE

        requireView().findViewById<EditText>(R.id.edtusername).setText(Prefs.getString("feedercustomername", ""))
        requireView().findViewById<EditText>(R.id.edtmobileno).setText(Prefs.getString("feedercustomermobile", ""))
        requireView().findViewById<EditText>(R.id.edtemailid).setText(Prefs.getString("feedercustomeremailid", ""))
        registervalidation ="1"

    }

    /**
     * Asks for a passenger count in a modal dialog, then books a feeder ride for the scanned
     * vehicleId at the stored source location. Coordinates missing from the prefs default to 0.0
     * and are sent as "0.0". On success the dialog closes, and the ticket page opens when a ticket
     * URL came back. On a failure the dialog stays open with a toast, so the count can be sent
     * again.
     */
    fun sannercodeapi(vehicleId: String){

        val latitude = Prefs.getDouble("PREF_SOURCE_LAT", 0.0)
        val longitude = Prefs.getDouble("PREF_SOURCE_LNG", 0.0)

        val dialog = Dialog(requireContext(), R.style.dialog_center)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_passengercount)
        dialog.show()

        dialog.findViewById<TextView>(R.id.textViewcancel).setOnClickListener {
            dialog.dismiss()

        }
        dialog.findViewById<TextView>(R.id.textView95).setOnClickListener {
           // The text is checked only for null, so an empty count is still sent, as an empty
           // string.
           if (dialog.findViewById<EditText>(R.id.editTextTextPassengercount).text != null){

               showLoadingProgressBar("Please wait", false)

               val latitudes = latitude.toString()
               val longitudes = longitude.toString()
               val count = dialog.findViewById<EditText>(R.id.editTextTextPassengercount).text.toString()
               val customerId = Prefs.getString("customerId", "")

               // The activity is the lifecycle owner here, so this observer lives until the
               // activity ends, not just until this view is destroyed.
               apiViewModel.setFeederPayment(latitudes, longitudes, "", count, vehicleId, customerId)
                   .observe(requireActivity()) { resp ->
                       closeProgressBar()
                       if (resp != null) {
                           if (resp.status == "success") {
                               dialog.dismiss()
                               if (resp.ticketurl != null){
                                   val intent = Intent(requireActivity(), FeederWebviewActivity::class.java)
                                   intent.putExtra("webviewurl", resp.ticketurl.toString())
                                   intent.putExtra("feederstatus", "Ticket")
                                   startActivity(intent)
                               }

                           } else {
                               Toast.makeText(activity, "" + resp.message, Toast.LENGTH_SHORT).show()
                           }
                       }
                   }

           }

        }

    }

    /**
     * Shows a page in a non-cancelable dialog with JavaScript, DOM storage and pinch zoom turned
     * on. The close icon is the only way out. With a null URL the dialog opens with an empty web
     * view.
     */
    private fun showWebviewDialogs(weburl: String?) {
        val dialog = Dialog(requireActivity(), R.style.dialog_center)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_webview)
        dialog.show()
        val webViews = dialog.findViewById<WebView>(R.id.webviewDialog)
        val closeDialog = dialog.findViewById<ImageView>(R.id.imgCloseWebview)
        if(weburl != null) {
            val settings = webViews.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setSupportZoom(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            webViews.loadUrl(weburl)
        }
        closeDialog.setOnClickListener{
            dialog.dismiss()

        }

    }



    /**
     * Fills the ticket dialog. When s is "1" it shows the ticket details with a QR code of the
     * transaction id; any other value shows only the close layout. When valid is "1" the tv_valid
     * label stays hidden and closing just dismisses; otherwise the label shows and closing also
     * reloads listparkData. onItemClick passes "1" for both.
     */
    private fun showDialogs(
       amounts: String?, noofpassengers: String?,
        transDate: String?, transId: String?, transexsDate: String?,
        ticketstatus: String?,s: String,valid: String
    ) {
        val dialog = Dialog(requireActivity(), R.style.dialog_center)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_view_tickets)
        dialog.show()
        val suceess_layer = dialog.findViewById<ConstraintLayout>(R.id.ct_success)
        val _close_layer = dialog.findViewById<ConstraintLayout>(R.id.ct_close)
        val textView107 = dialog.findViewById<TextView>(R.id.textView107)
        val textView108 = dialog.findViewById<TextView>(R.id.textView108)
        val textView109 = dialog.findViewById<TextView>(R.id.textView109)

        val textView_close = dialog.findViewById<TextView>(R.id.textView113)

        val textView110 = dialog.findViewById<TextView>(R.id.textView110)
        val textView101 = dialog.findViewById<TextView>(R.id.textView101)
        val textView114 = dialog.findViewById<TextView>(R.id.textView114)
        val textView120 = dialog.findViewById<TextView>(R.id.textView120)
        val textView122 = dialog.findViewById<TextView>(R.id.textView122)
        val qr_scan = dialog.findViewById<ImageView>(R.id.imageView16)

        val tv_valid = dialog.findViewById<TextView>(R.id.textView102)
        val tv_invalid = dialog.findViewById<TextView>(R.id.textView_invalid)
        val tv_date = dialog.findViewById<TextView>(R.id.textView_date)

        if (s == "1"){
            suceess_layer.visibility = View.VISIBLE
            _close_layer.visibility = View.GONE

            textView110.setOnClickListener {
                dialog.dismiss()
                if (valid != "1"){
                    listparkData()
                }

            }
            qr_scan.visibility = View.VISIBLE
            if (valid == "1"){
                tv_valid.visibility = View.GONE
            }else{
                tv_valid.visibility = View.VISIBLE
            }



            // Only the exact status "Valid" counts. Any other value, null included, shows the red
            // invalid text and hides tv_valid. The expiry date is shown in both cases.
            if (ticketstatus == "Valid"){
                tv_invalid.text = "TICKET VALID TILL"
                tv_date.text = transexsDate
                tv_invalid.setTextColor(Color.parseColor("#ff000000"))

            }else{
                tv_invalid.text = "TICKET INVALID"
                tv_date.text = transexsDate
                tv_valid.visibility = View.GONE
                tv_invalid.setTextColor(Color.parseColor("#EC0A0A"))

            }

            textView107.text =  Prefs.getString("feedercustomername","")
            textView108.text =  noofpassengers
            textView109.text =  amounts
            textView120.text =  transId
            textView122.text =  transDate

            // Without a transaction id the QR image keeps whatever the layout set.
            if (transId != null) {
                qr_scan.setImageBitmap(generateQRCode(transId))
            }

        }else{
            suceess_layer.visibility = View.GONE
            _close_layer.visibility = View.VISIBLE

            textView_close.setOnClickListener {
                dialog.dismiss()
            }
        }




    }



    /**
     * Encodes text as a 250 by 250 QR code with one bitmap pixel per matrix cell, black for set
     * cells and white for the rest. If encoding fails, the message is logged and the bitmap is
     * returned unpainted, as createBitmap made it.
     */
    private fun generateQRCode(text: String): Bitmap {
        val width = 250
        val height = 250

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val multiFormatWriter = MultiFormatWriter()
        try {
            val bitMatrix: BitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, width, height)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    bitmap.setPixel(i, j, if (bitMatrix[i, j]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            Log.d("TAG", "generateQRCode: ${e.message}")


        }
        return bitmap
    }

    /**
     * Returns true when date, in yyyy-MM-dd HH:mm:ss form, is at or after the current second. It
     * returns false when the date is earlier, blank or unparsable. The current time is formatted
     * and parsed back, which drops its milliseconds, so a date equal to the present second
     * compares equal. For example, if now is 10:00:00 on some day, 10:00:00 that day gives true
     * and 09:59:59 gives false.
     */
    private  fun datetimevalidation(date: String): Boolean {
        if (date.isEmpty() || date.trim() == ""){
            return false
        }

        val sdf=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate =getToday("yyyy-MM-dd HH:mm:ss")

        try {
            val cvnewdate: Date =sdf.parse(date)
            val sysdate: Date =sdf.parse(currentDate)
            if (sysdate.compareTo(cvnewdate)<0) {
                return true
            }else  if (cvnewdate.compareTo(sysdate) == 0) {
                    if ( cvnewdate.time < sysdate.time) {
                    return true
                } else if (cvnewdate.time == sysdate.time) {
                    return true
                }
            }else {
                return false;
            }
        } catch (e:ParseException) {
            e.printStackTrace()
        }
        return false;
    }

    /**
     * Formats the current moment with the given pattern in the default locale and time zone.
     */
    fun getToday(format: String?): String {
        val date = Date()
        return SimpleDateFormat(format).format(date)
    }


    /**
     * Checks the form before registerapi. An empty name, then an empty mobile number, then an
     * empty email each stops with its own toast, so only the first problem is reported. The ID
     * proof check applies only while registervalidation is "0".
     */
    private fun autoUpload() {

        val regusername = requireView().findViewById<EditText>(R.id.edtusername).text
        if (regusername == null || regusername.isEmpty()){
            val message = getString(R.string.please_enter_feedername)
            showToast(message)
            return

        }
        val regphoneno = requireView().findViewById<EditText>(R.id.edtmobileno).text
        if (regphoneno == null || regphoneno.isEmpty()){
            val message = getString(R.string.please_enter_mobile_number)
            showToast(message)
            return
        }
        val regemailid = requireView().findViewById<EditText>(R.id.edtemailid).text
        if (regemailid == null || regemailid.isEmpty()){
            val message = getString(R.string.please_enter_emailid)
            showToast(message)
            return
        }
        if (registervalidation == "0") {
            // idProofUpload is set by setImages as soon as an image is picked, before
            // docUpload's result arrives. This check covers the pick, not the upload outcome.
            val regfileupload = idProofUpload
            if (regfileupload == null || regfileupload.isEmpty()) {
                val message = getString(R.string.please_enter_file_upload)
                showToast(message)
                return
            }
        }
        registerapi()
    }
    /**
     * Sends the form fields with the current spinner picks and the stored customerId. On success
     * it reloads listparkData, which shows the details view once the server reports the customer
     * as registered. On failure it shows the message and leaves the form as it was. A null reply
     * only closes the progress dialog.
     */
    fun registerapi() {
        System.out.println("spinnerparkId 3"+spinnerparkId)
        System.out.println("spinnerparkId 3"+SubspinnercampanyId)
        showLoadingProgressBar("Please wait", false)

        val regusername = requireView().findViewById<EditText>(R.id.edtusername).text.toString()
        val regphoneno = requireView().findViewById<EditText>(R.id.edtmobileno).text.toString()
        val regemailid = requireView().findViewById<EditText>(R.id.edtemailid).text.toString()
        // Blank when no park list has come back, since the field starts empty.
        val registeredparkcompanyid = spinnerparkId
        val registeredparkcompanycampusid = SubspinnercampanyId
        val customerId = Prefs.getString("customerId", "")

        apiViewModel.setFeederCustomerRegister(regusername, regphoneno, regemailid,registeredparkcompanyid,registeredparkcompanycampusid, customerId,)
            .observe(viewLifecycleOwner) { resp ->
                closeProgressBar()
                if (resp != null) {
                    if (resp.status == "success") {

                        listparkData()

                    } else {
                        Toast.makeText(activity, "" + resp.message, Toast.LENGTH_SHORT).show()

                    }
                }
            }



    }
    fun showToast(input: String){
        Toast.makeText(activity,input, Toast.LENGTH_SHORT).show()
    }

    /**
     * Fetches the customer's data and rebuilds the screen from it. A reply whose status is not
     * "success" changes nothing. Within a success, a null parkData shows only the support contacts
     * and the server's message. Spinners and trip history are handled only when parkData is
     * present.
     */
    private fun listparkData(){
        showLoadingProgressBar("Please wait", false)
        val customerId = Prefs.getString("customerId", "")
        apiViewModel.getparkcompanydata(customerId).observe(viewLifecycleOwner) { parkCompanyResponse: ParkCompanyResponse? ->
            closeProgressBar()
            // parkCompanyResponse is assigned only here, so every handler that reads it relies on
            // at least one response having arrived. A failed call leaves the screen as it was.
            this.parkCompanyResponse = parkCompanyResponse ?: return@observe
            when (parkCompanyResponse.status) {
                "success" -> {
                    requireView().findViewById<TextView>(R.id.text_support_emailid).text = parkCompanyResponse.supportemail
                    requireView().findViewById<TextView>(R.id.text_support_phone).text = parkCompanyResponse.supportnumber

                    // Caching is off in both memory and disk, so the logo is fetched again on
                    // every reload.
                    val requestOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                    Glide.with(requireActivity())
                        .load(parkCompanyResponse.imageurl)
                        .apply(requestOptions)
                        .into(requireView().findViewById<ImageView>(R.id.logoImages))

                    // "0" means not yet registered. The form opens with name and email editable,
                    // the mobile number locked and the ID proof button shown. backregisterImg is
                    // hidden, so there is no back step out of the form.
                    if (parkCompanyResponse.userregisterstatus == "0") {
                        registervalidation ="0"
                        requireView().findViewById<LinearLayout>(R.id.registerlay).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.userdetailslay).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.backregisterImg).visibility = View.GONE

                        requireView().findViewById<EditText>(R.id.edtusername).isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.edtusername).isClickable = true
                        requireView().findViewById<EditText>(R.id.edtusername).isFocusable = true

                        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusableInTouchMode = false
                        requireView().findViewById<EditText>(R.id.edtmobileno).isClickable = false
                        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusable = false

                        requireView().findViewById<EditText>(R.id.edtemailid).isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.edtemailid).isClickable = true
                        requireView().findViewById<EditText>(R.id.edtemailid).isFocusable = true

                        requireView().findViewById<TextView>(R.id.editTextTextPersonName5).visibility = View.VISIBLE

                    } else if (parkCompanyResponse.userregisterstatus == "1") {
                        requireView().findViewById<LinearLayout>(R.id.registerlay).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.userdetailslay).visibility = View.VISIBLE
                        registervalidation ="1"
                        requireView().findViewById<TextView>(R.id.textView2).text =
                            parkCompanyResponse.name.toString()
                        requireView().findViewById<TextView>(R.id.textView3).text =
                            parkCompanyResponse.mobno.toString()
                        requireView().findViewById<TextView>(R.id.textView4).text =
                            parkCompanyResponse.email.toString()

                        requireView().findViewById<TextView>(R.id.textView5).text =
                            "Wallet Balance : \u20b9 " + parkCompanyResponse.walletbalance.toString()

                        Prefs.putString("feedercustomername", parkCompanyResponse.name.toString())
                        Prefs.putString("feedercustomermobile", parkCompanyResponse.mobno.toString())
                        Prefs.putString("feedercustomeremailid", parkCompanyResponse.email.toString())


                    } else {
                        // Any other status hides both the form and the details and shows the
                        // server's message.
                        registervalidation ="0"
                        Toast.makeText(activity, "" + parkCompanyResponse.message, Toast.LENGTH_SHORT).show()
                        requireView().findViewById<LinearLayout>(R.id.registerlay).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.userdetailslay).visibility = View.GONE
                    }
                    if (parkCompanyResponse.parkData != null) {

                        // An empty park list hides both spinners and leaves spinnerparkId and
                        // SubspinnercampanyId as they were.
                        if (parkCompanyResponse.parkData.size == 0) {

                            spinnerTextView.visibility = View.GONE
                            subspinnerTextView.visibility = View.GONE
                        } else {
                            spinnerTextView.visibility = View.VISIBLE
                            subspinnerTextView.visibility = View.VISIBLE

                            val items1: MutableList<String> = ArrayList()
                            // This local list shadows the spinnerparkId field, so the field is
                            // written through this.spinnerparkId below. The list stays
                            // index-aligned with items1 and parkData, as spinner positions index
                            // parkData directly.
                            val spinnerparkId: MutableList<String> = ArrayList()
                            // Null entries are skipped. A null name or id is kept as a blank, so
                            // the lists stay aligned.
                            for (data in parkCompanyResponse.parkData) {
                                if (data != null) {
                                    items1.add(data.parkname ?: "")
                                    spinnerparkId.add(data.parkId ?: "")

                                }
                            }
                            adapter.setItems(items1)
                            spinnerTextView.adapter = adapter
                            // A saved customerparkid selects the matching park, or the first park
                            // when it is no longer listed. Otherwise the current spinnerposition is
                            // kept, which is 0 on first load or the user's last pick.
                            if (parkCompanyResponse.customerparkid != null && parkCompanyResponse.customerparkid.length > 0 && parkCompanyResponse.customerparkid != ""){
                                // For ids ["p1", "p2"] and customerparkid "p2", indexOf gives 1.
                                // For "p9" it gives -1, which is raised to 0, the first park.
                                spinnerposition = spinnerparkId.indexOf(parkCompanyResponse.customerparkid).coerceAtLeast(0)
                                spinnerTextView.selectItem(spinnerposition,items1[spinnerposition])
                                this.spinnerparkId = parkCompanyResponse.parkData[spinnerposition]!!.parkId.toString()
                                spinnerTextView.text = items1[spinnerposition]
                            }else{
                                spinnerTextView.selectItem(spinnerposition,items1[spinnerposition])
                                this.spinnerparkId = parkCompanyResponse.parkData[spinnerposition]!!.parkId.toString()
                                spinnerTextView.text = items1[spinnerposition]
                            }
                            System.out.println("spinnerparkId 1"+ spinnerposition)
                            System.out.println("spinnerparkId 1"+ this.spinnerparkId)
                            // The company list comes from the nested parkData of the park now
                            // selected. An empty one hides the company spinner but keeps the last
                            // SubspinnercampanyId.
                            if (parkCompanyResponse.parkData[spinnerposition]!!.parkData!!.size == 0) {

                                subspinnerTextView.visibility = View.GONE
                            } else {
                                subspinnerTextView.visibility = View.VISIBLE

                                val subitems: MutableList<String> = ArrayList()
                                val subcompanyItems: MutableList<String> = ArrayList()
                                for (subdata in parkCompanyResponse.parkData[spinnerposition]!!.parkData!!) {
                                    if (subdata != null) {
                                        subitems.add(subdata.companyname ?: "")
                                        subcompanyItems.add(subdata.companyId ?: "")

                                    }
                                }
                                subadapter.setItems(subitems)
                                subspinnerTextView.adapter = subadapter
                                // Same rule as for parks: a saved customercompanyid selects its
                                // company (the first when it is not listed), else
                                // subspinnerposition is kept.
                                if (parkCompanyResponse.customercompanyid != null && parkCompanyResponse.customercompanyid.length > 0 && parkCompanyResponse.customercompanyid != ""){
                                    System.out.println("spinnerparkId 2"+ parkCompanyResponse.customercompanyid)
                                    // With companies ["c1", "c2", "c3"] and customercompanyid
                                    // "c3", the position is 2.
                                    subspinnerposition = subcompanyItems.indexOf(parkCompanyResponse.customercompanyid).coerceAtLeast(0)
                                    subspinnerTextView.selectItem(subspinnerposition,subitems[subspinnerposition])
                                    this.SubspinnercampanyId = parkCompanyResponse.parkData[spinnerposition]!!.parkData!![subspinnerposition]!!.companyId.toString()
                                    System.out.println("spinnerparkId 2"+ subspinnerposition)
                                    System.out.println("spinnerparkId 2"+ this.SubspinnercampanyId )
                                    subspinnerTextView.text = subitems[subspinnerposition]
                                }else{
                                    subspinnerTextView.selectItem(subspinnerposition,subitems[subspinnerposition])
                                    this.SubspinnercampanyId = parkCompanyResponse.parkData[spinnerposition]!!.parkData!![subspinnerposition]!!.companyId.toString()
                                    subspinnerTextView.text = subitems[subspinnerposition]
                                }
                            }

                        }


                        if (parkCompanyResponse.tripHistory != null) {


                            // An empty history hides the header and the list. Otherwise the
                            // adapter is given the whole list on each reload.
                            if (parkCompanyResponse.tripHistory.size == 0) {
                                requireView().findViewById<TextView>(R.id.txtheaderhistory).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.triphistory_booking_recycler).visibility = View.GONE
                            }else{
                                requireView().findViewById<TextView>(R.id.txtheaderhistory).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.triphistory_booking_recycler).visibility = View.VISIBLE
                                bookinglistAdapter.updateData(parkCompanyResponse.tripHistory as List<TripHistory>)
                            }


                        }

                    } else {
                        requireView().findViewById<TextView>(R.id.text_support_emailid).text = parkCompanyResponse.supportemail
                        requireView().findViewById<TextView>(R.id.text_support_phone).text = parkCompanyResponse.supportnumber
                        Toast.makeText(activity, "" + parkCompanyResponse.message, Toast.LENGTH_SHORT).show()

                    }


                }

            }

        }
    }
    /**
     * Starts the drop-in checkout for an order, offering card, UPI, wallet and net banking in the
     * given colours. The token and orderId form the session. The outcome comes back through the
     * checkout callback set in onViewCreated, and a CFException while building or starting the
     * checkout is only printed.
     */
    fun doDropCheckoutPayment(token:String, orderId:String){
        try {
            // Session built from the payment session token and order ID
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

            val cfTheme = CFTheme.CFThemeBuilder()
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
                .setCFNativeCheckoutUITheme(cfTheme)
                .build()
            CFPaymentGatewayService.getInstance().doPayment(requireActivity(), cfDropCheckoutPayment)
        } catch (e: CFException) {
            e.printStackTrace()
        }
    }
    override fun onPaymentVerify(orderID: String?) {

    }

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?) {

    }

    /**
     * A new park was picked, so the company list is rebuilt from that park's nested parkData.
     * subspinnerposition is reset to its first company. A park without companies clears the
     * company id.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        spinnerTextView.notifySelectedItem(title, position)
        spinnerposition = position
        subspinnerposition = 0
        // Reads the stored reply, which the spinner can only offer items from after listparkData
        // has filled it.
        this.spinnerparkId = parkCompanyResponse.parkData!![position]!!.parkId.toString()

        if (parkCompanyResponse.parkData!![position]!!.parkData!!.size == 0) {

            subspinnerTextView.visibility = View.GONE
            this.SubspinnercampanyId = ""
        } else {
            subspinnerTextView.visibility = View.VISIBLE

            val subitems: MutableList<String> = java.util.ArrayList()
            val subcompanyItems: MutableList<String> = java.util.ArrayList()
            for (subdata in parkCompanyResponse.parkData!![spinnerposition]!!.parkData!!) {
                if (subdata != null) {
                    subitems.add(subdata.companyname ?: "")
                    subcompanyItems.add(subdata.companyId ?: "")

                }
            }
            subadapter.setItems(subitems)
            subspinnerTextView.adapter = subadapter
            // The first company is selected and its id stored at once, so registerapi has a
            // company even if the second spinner is never opened.
            subspinnerTextView.selectItem(subspinnerposition,subitems[subspinnerposition])
            this.SubspinnercampanyId = parkCompanyResponse.parkData!![spinnerposition]!!.parkData!![subspinnerposition]!!.companyId.toString()
            subspinnerTextView.text = subitems[subspinnerposition]

        }
    }

    /**
     * Stores the id of the picked company within the park at spinnerposition, so it relies on
     * listparkData or onItemSelected having set that index for the list now shown.
     */
    override fun onSubItemSelected(any: Any, title: String, position: Int) {
        subspinnerTextView.notifySelectedItem(title, position)
        subspinnerposition = position
        this.SubspinnercampanyId = parkCompanyResponse.parkData!![spinnerposition]!!.parkData!![position]!!.companyId.toString()
    }

    /**
     * The image picker opens only after the helper reports a grant.
     */
    override fun onPermissionGranted() {
        imagepicker()
    }

    /**
     * A denial shows the permission dialog again, so the picker waits until access is granted.
     */
    override fun onPermissionDenied() {
        permissionHelper?.openPermissionDialog()
    }


    /**
     * Camera goes through dispatchTakePictureIntent and returns under REQUEST_IMAGE_CAPTURE.
     * Gallery goes through launchGallery and returns under IMAGE_PICK_CODE.
     */
    fun imagepicker() {
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle("Add Image")
        builder.setItems(items) { dialog, item ->
            if (items[item] == "Camera") {
                dispatchTakePictureIntent()
            } else if (items[item] == "Gallery") {
                launchGallery()
            }
        }
        builder.show()
    }

    /**
     * Starts a camera capture that writes into a fresh file from createUriForCameraIntent, using
     * the request code the caller passes.
     */
    private fun launchCamera(action: Int) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            createUriForCameraIntent(requireActivity())
        )
        startActivityForResult(cameraIntent, action)
    }



    /**
     * Creates a timestamp-named .jpg in an FTCustomer folder and returns its content URI through
     * the app's FileProvider authority. The File itself is kept in mCameraFile. From Android 12
     * the folder is in the app's own external files directory; before that it is under the shared
     * external storage root, and it is made when absent.
     */
    private fun createUriForCameraIntent(context: Context): Uri? {
        val path: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            path = File(requireActivity().getExternalFilesDir(null), "FTCustomer")
        }else{
            path =  File(Environment.getExternalStorageDirectory().toString() + "/FTCustomer")
            if (!path.exists()) {
                path.mkdir()
            }
        }

        mCameraFile = File.createTempFile(
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            ), ".jpg", path
        )
        return FileProvider.getUriForFile(
            context, "com.sylavel.fasttrackbooking1.fileprovider",
            mCameraFile
        )
    }

    private fun launchGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, IMAGE_PICK_CODE)
    }

    /**
     * Does nothing when no app can handle the capture or when the file cannot be made. Otherwise
     * the camera writes the full image into that file through its FileProvider URI, and
     * createImageFile has already stored the file's path in currentPhotoPath.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created

            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.sylavel.fasttrackbooking1.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent,
                    REQUEST_IMAGE_CAPTURE
                )
            }
        }
    }
    /**
     * Makes a JPEG_ timestamp temp file in the app's Pictures directory and records its path in
     * currentPhotoPath for the capture result. The !! throws when getExternalFilesDir returns null
     * because external storage is not available.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        mCameraFile = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!mCameraFile.exists()) {
            mCameraFile.mkdir()
        }
        val imageFileName = "JPEG_" + timeStamp + "_"


        val image = File.createTempFile(
            imageFileName,
            ".jpg",
            mCameraFile
        )
        currentPhotoPath = image.absolutePath
        return image
    }
    /**
     * The helper receives every permission result, so it can match the request it made under its
     * own code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Routes each returned result by its request code. A cancelled or failed result of any kind
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery pick records the content URI string, then passes the URI through
        // FileUtils.getPath and FileCompressor and uploads the file the compressor returns.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            val imageUri = data?.data

            if (imageUri != null) {
                setImages(imageUri.toString())


                val file =FileUtils.getPath(requireActivity(), imageUri)

                val sourceFile = File(file)

                Log.d("TAG", "onActivityResult1: $sourceFile")
                val filePath = FileCompressor()
                    .compressImage(sourceFile.absolutePath, requireActivity())
                getUpload(File(filePath))
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1122) {
            val sourceFile = File(mCameraFile.absolutePath)
            Log.d("TAG", "onActivityResult2: $sourceFile")
            setImages(sourceFile.absolutePath)


            val filePath = FileCompressor()
                .compressImage(sourceFile.absolutePath, requireActivity())
            getUpload(File(filePath))

        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            // A camera capture reads the file from currentPhotoPath, which may have been restored
            // from the saved state.
            val sourceFile = File(currentPhotoPath)
            Log.d("TAG", "onActivityResult2: $sourceFile")
            setImages(sourceFile.absolutePath)


            val filePath = FileCompressor()
                .compressImage(sourceFile.absolutePath, requireContext())
            getUpload(File(filePath))

        }else if (resultCode == Activity.RESULT_OK && requestCode == 103) {

            listparkData()

        }else if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            // The scanner returns its text under the email_address extra, which is passed on as
            // the vehicle id.
            if (data != null) {
                val resultdata = data.getStringExtra("email_address")
                System.out.println("onactivityResdata"+resultdata)
                if (resultdata != null){
                    sannercodeapi(resultdata)
                }
            }

        }else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            listparkData()

        }
    }

    /**
     * Records the picked image for the check in autoUpload.
     */
    private fun setImages(file: String) {
        if (uploadSlot == 1) {
            idProofUpload =file
        }

    }

    /**
     * Chooses the MIME type from the path. Any path containing jpeg or jpg gets image/jpeg, and
     * any other, such as one ending in .png, gets an empty type. A missing file is skipped, and a
     * null argument throws at the !!.
     */
    private fun getUpload(sourceFile: File?) {
        if (sourceFile!!.exists()) {

            var mimeType = ""
            if (sourceFile.absolutePath.contains("jpeg")) {
                mimeType = "image/jpeg"
            } else if (sourceFile.absolutePath.contains("jpg")) {
                mimeType = "image/jpeg"
            }

            if (uploadSlot == 1) {
                idProofUploadFile = sourceFile
                idProofUploadmimeType = mimeType
                docUpload(sourceFile,mimeType)

            }



        }
    }
    /**
     * Posts the file as the multipart part named document, along with customer_id as plain text.
     * Success shows a green message and a check icon on the upload button. A failure status or a
     * null reply shows a red retry message and a cancel icon. With a null file, only customer_id
     * is sent.
     */
    private fun docUpload(file: File?, mimeType: String) {
        val parts = ArrayList<MultipartBody.Part>()
        val map = HashMap<String, RequestBody?>()
        map["customer_id"] = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            Prefs.getString("customerId", "")
        )
        Log.d("TEMP_TAG", "temp_id" + Prefs.getString("customerId", ""))
        if (file != null) {
            Log.d("TEMP_TAG", "idProofUploadFile" + file.absolutePath)
            val requestFile = RequestBody.create(
                mimeType.toMediaTypeOrNull(), file
            )
            parts.add(
                MultipartBody.Part.createFormData(
                    "document", file.getName(), requestFile
                )
            )
        }
        apiViewModel.documentupload(parts, map).observe(viewLifecycleOwner, Observer { res ->
            if (res != null) {
                if (res.status == "success") {
                    requireView().findViewById<TextView>(R.id.textView12).visibility= View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textView12).text= "ID Proof upload Successful"
                    requireView().findViewById<TextView>(R.id.textView12).setTextColor(Color.parseColor("#03700F"))
                    requireView().findViewById<TextView>(R.id.editTextTextPersonName5).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_check_circle_25,
                        0
                    )
                } else {
                    requireView().findViewById<TextView>(R.id.textView12).visibility= View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textView12).text= "Please try again"
                    requireView().findViewById<TextView>(R.id.textView12).setTextColor(Color.parseColor("#EC0A0A"))
                    requireView().findViewById<TextView>(R.id.editTextTextPersonName5).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_cancel_24,
                        0
                    )
                }
            } else {
                requireView().findViewById<TextView>(R.id.textView12).visibility= View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView12).text= "Please try again"
                requireView().findViewById<TextView>(R.id.textView12).setTextColor(Color.parseColor("#EC0A0A"))
                requireView().findViewById<TextView>(R.id.editTextTextPersonName5).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_cancel_24,
                    0
                )
            }
        })
    }

    fun showCustomDialogTimePicker() {}

    /**
     * Recharge entries do nothing. Tickets marked web open their page when a URL is present, and
     * all others open the ticket dialog in its details form.
     */
    override fun onItemClick(tripItem: TripHistory) {

        if (tripItem.category !="recharge_transaction") {
            if (tripItem.ticketviewmode == "web"){
                if (tripItem.ticketurl != null){
                    val intent = Intent(requireActivity(), FeederWebviewActivity::class.java)
                    intent.putExtra("webviewurl", tripItem.ticketurl.toString())
                    intent.putExtra("feederstatus", "Ticket")
                    startActivity(intent)
                }
            }else{
                showDialogs(tripItem.grandtotalamount,tripItem.passengercount,tripItem.createdat,tripItem.transactionid,tripItem.transactionexpiredate,tripItem.ticketstatus,"1","1")
            }

        }
    }
}
