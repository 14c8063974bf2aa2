/*
 * Lets an agent choose how payouts are sent, either to a UPI ID or to a bank account, upload a PAN
 * card image and a bank passbook image, pick an auto-withdrawal period, and submit it all through
 * ApiViewModel. The "accountviewstatus" argument read in onCreate decides in onViewCreated which
 * payout options are shown and preselected, and the radio group listeners then keep paymentType
 * and autoWithdrawalFrequency in step with the user's choices. Tapping an upload field records the
 * target in uploadSlot, asks CameraPermissionHelper for permission, and offers camera or gallery;
 * the image returned in onActivityResult is compressed and uploaded, and the server's document id
 * is kept. The save button runs a validation that needs those ids and fields before
 * bankdetailsuploadApi sends the details. uploadSlot must be set before the picker opens, because
 * every later step reads it to decide which document the image belongs to.
 */
package com.sylavel.fasttrackbooking1.agentlogin

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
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
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseFragment
import com.sylavel.fasttrackbooking1.FileCompressor
import com.sylavel.fasttrackbooking1.FileUtils
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.runtimepermission.CameraPermissionHelper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements CameraPermissionHelper.PermissionListener so the helper can call back
 * onPermissionGranted or onPermissionDenied once the user answers the permission request.
 */
class AgentpayoutmethodFragment : BaseFragment(), CameraPermissionHelper.PermissionListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Read from the arguments in onCreate: "1" shows both payout options with UPI preselected, "2"
     * shows only UPI, "3" shows only bank transfer, and any other value leaves the layout as
     * inflated.
     */
    private var accountviewstatus: String? = null
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Kept by setImages when slot 1 is active; it holds a content URI string for gallery picks and
     * an absolute file path for camera shots.
     */
    private var panCardUpload: String? = null
    private var bankPhotoUpload: String? = null
    /**
     * Set in getUpload together with panCardUploadFile right before docUpload is called with them.
     */
    var panCardUploadmimeType: String? = null
    var panCardUploadFile: File? = null
    /**
     * Server document id from the last PAN upload; "0" means none has succeeded, and both
     * validations refuse to submit while it is "0". A failed or null upload response puts it back
     * to "0".
     */
    private var panCardUploadresID = "0"
    /**
     * Same rule as panCardUploadresID for the passbook, but only bankDetailsValidation checks it;
     * the UPI path sends an empty string instead.
     */
    private var bankPhotoUploadresID = "0"
    var bankPhotoUploadmimeType: String? = null
    var bankPhotoUploadFile: File? = null
    /**
     * 1 routes the next picked image to the PAN card, 2 to the bank passbook. It is set by the tap
     * handlers before the permission dialog and read after the result by setImages and getUpload;
     * it is 0 until the first tap and then keeps its last value.
     */
    private var uploadSlot = 0
    /**
     * Temp file the camera writes into, created in createUriForCameraIntent. onActivityResult
     * handles a camera result only while this is non-null, and any non-null upload response clears
     * it.
     */
    private var mCameraFile: File? = null
    /**
     * Built in onViewCreated; both upload fields and onPermissionDenied go through it, and
     * onRequestPermissionsResult forwards results to it.
     */
    private var permissionHelper: CameraPermissionHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Only the status string is read here; onViewCreated applies it after the views exist.
            accountviewstatus = arguments?.getString("accountviewstatus")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agentpayoutmethods, container, false)
    }

    /**
     * apiViewModel is assigned first because the upload and submission methods reached from the
     * listeners below all observe its calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        // The helper receives this fragment both as host and as its PermissionListener.
        permissionHelper = CameraPermissionHelper(161, this, this)

        // With no arguments, every view keeps the visibility from the layout file and paymentType
        // stays "0" until the user picks an option.
        if (arguments != null) {
            if (accountviewstatus.equals("1")) {
                requireView().findViewById<RadioButton>(R.id.upiidetails).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(R.id.bankdetails).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(R.id.upiidetails).isChecked = true
                requireView().findViewById<LinearLayout>(R.id.branktransferlay).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.upiidlay).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnsavedetails).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.uploaddoclay).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.autowithdrawallay).visibility =
                    View.VISIBLE
                // The radio group's change listener is only attached further down, so checking the
                // button above does not run it; paymentType has to be set here by hand to match
                // the preselected option.
                this.paymentType = "upi"

            } else if (accountviewstatus.equals("2")) {
                requireView().findViewById<RadioButton>(R.id.upiidetails).visibility = View.VISIBLE
                // Status "2" hides the bank option, so the agent can only save a UPI ID.
                requireView().findViewById<RadioButton>(R.id.bankdetails).visibility = View.GONE
                requireView().findViewById<RadioButton>(R.id.upiidetails).isChecked = true
                requireView().findViewById<LinearLayout>(R.id.branktransferlay).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.upiidlay).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnsavedetails).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.uploaddoclay).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.autowithdrawallay).visibility =
                    View.VISIBLE
                this.paymentType = "upi"

            } else if (accountviewstatus.equals("3")) {
                // Status "3" hides the UPI option and shows the passbook upload field, which only
                // the bank path needs.
                requireView().findViewById<RadioButton>(R.id.upiidetails).visibility = View.GONE
                requireView().findViewById<RadioButton>(R.id.bankdetails).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(R.id.bankdetails).isChecked = true
                requireView().findViewById<LinearLayout>(R.id.branktransferlay).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.upiidlay).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnsavedetails).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.uploaddoclay).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.autowithdrawallay).visibility =
                    View.VISIBLE
                this.paymentType = "bank"
            }
        }


            // The slot is recorded before the permission dialog so the image that comes back later
            // is treated as the passbook.
            requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).setOnClickListener {
                uploadSlot = 2
                permissionHelper?.openPermissionDialog()
            }
            // Slot 1 marks the next image as the PAN card, which both payout types require.
            requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard).setOnClickListener {
                uploadSlot = 1
                permissionHelper?.openPermissionDialog()


            }
            // Repeats the visibility switch done for the initial status whenever the user changes
            // option, and keeps paymentType as "bank" or "upi" to match.
            requireView().findViewById<RadioGroup>(R.id.choosepayoption)
                .setOnCheckedChangeListener(object :
                    RadioGroup.OnCheckedChangeListener {
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        if (R.id.bankdetails == checkedId) {
                            requireView().findViewById<LinearLayout>(R.id.branktransferlay).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.upiidlay).visibility =
                                View.GONE
                            requireView().findViewById<Button>(R.id.btnsavedetails).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.uploaddoclay).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.autowithdrawallay).visibility =
                                View.VISIBLE
                            paymentType = "bank"

                        } else if (R.id.upiidetails == checkedId) {
                            requireView().findViewById<LinearLayout>(R.id.branktransferlay).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.upiidlay).visibility =
                                View.VISIBLE
                            requireView().findViewById<Button>(R.id.btnsavedetails).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.uploaddoclay).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.autowithdrawallay).visibility =
                                View.VISIBLE
                            paymentType = "upi"

                        }
                    }

                })

            // The checked radio button decides which validation runs; if neither is checked, the
            // tap does nothing.
            requireView().findViewById<Button>(R.id.btnsavedetails).setOnClickListener {
                if (requireView().findViewById<RadioButton>(R.id.bankdetails).isChecked) {
                    bankDetailsValidation()

                } else if (requireView().findViewById<RadioButton>(R.id.upiidetails).isChecked) {
                    upiidValidation()
                }
            }
        // Maps the checked button to a day count sent to the server: mradiodayss gives "7",
        // mradioweeklys "15", mradiomonthlys "30". Any other id sets "0", which both validations
        // reject.
        requireView().findViewById<RadioGroup>(R.id.selectwithdrawaltypes)
            .setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (R.id.mradiodayss == checkedId) {
                        autoWithdrawalFrequency = "7"

                    } else if (R.id.mradioweeklys == checkedId) {

                        autoWithdrawalFrequency = "15"
                    } else if (R.id.mradiomonthlys == checkedId) {

                        autoWithdrawalFrequency = "30"
                    }
                    else{
                        autoWithdrawalFrequency = "0"
                    }
                }

            })


    }

    /**
     * Checks bank name, beneficiary, account number, IFSC, PAN upload, withdrawal period, passbook
     * upload and payment type in that order and shows a toast for only the first failure. For
     * example, with the bank name filled and the beneficiary empty, only the beneficiary message
     * appears and nothing is sent.
     */
    private fun bankDetailsValidation() {
        if (requireView().findViewById<EditText>(R.id.edtbankname).text.isNullOrEmpty()){
            val msg=getString(R.string.please_enter_bank_name)
            showToast(msg)
        }
        else if (requireView().findViewById<EditText>(R.id.edtbeneficiaryname).text.isNullOrEmpty()){
            val msg=getString(R.string.please_enter_beneficiary_name)
            showToast(msg)
        }
        else if (requireView().findViewById<EditText>(R.id.edtacnumber).text.isNullOrEmpty()){
            val msg=getString(R.string.please_enter_a_c_number)
            showToast(msg)
        }
        else if (requireView().findViewById<EditText>(R.id.edtifsccode).text.isNullOrEmpty()){
            val msg=getString(R.string.please_enter_ifsc_code)
            showToast(msg)
        }
        else if (panCardUploadresID.equals("0")){
            val msg=getString(R.string.Pen_card_upload)
            showToast(msg)
        }
        else if (autoWithdrawalFrequency.equals("0")){
            val msg=getString(R.string.auto_withdrawal_upload)
            showToast(msg)
        }
        else if (bankPhotoUploadresID.equals("0")){
            val msg=getString(R.string.bank_passbook_upload)
            showToast(msg)
        }
        else if (paymentType.equals("0")){
            val msg=getString(R.string.auto_paymenttype)
            showToast(msg)
        }
        else{
            var bankname=requireView().findViewById<EditText>(R.id.edtbankname).text.toString()
            var beneficiaryname=requireView().findViewById<EditText>(R.id.edtbeneficiaryname).text.toString()
            var acnumber=requireView().findViewById<EditText>(R.id.edtacnumber).text.toString()
            var ifsccode=requireView().findViewById<EditText>(R.id.edtifsccode).text.toString()
            // The branch name is not read from the screen; the fixed value "chennai" is always
            // sent for bank payouts.
            val branchname="chennai"
            // Both fields start as "0" and are only ever given non-null strings in this class, so
            // the !! calls succeed; the UPI ID goes as an empty string on this path.
            bankdetailsuploadApi(bankname,branchname,beneficiaryname,acnumber,ifsccode,autoWithdrawalFrequency!!,panCardUploadresID,bankPhotoUploadresID,"",paymentType!!)
        }

    }
    /**
     * Needs only the UPI ID, the PAN upload, a withdrawal period and a payment type; the passbook
     * is not required here.
     */
    private fun upiidValidation() {
        if (requireView().findViewById<EditText>(R.id.edtupiid).text.isNullOrEmpty()){
            val msg="Please enter the UPI ID"
            showToast(msg)
        }
        else if (panCardUploadresID.equals("0")){
            val msg=getString(R.string.Pen_card_upload)
            showToast(msg)
        }

        else if (autoWithdrawalFrequency.equals("0")){
            val msg=getString(R.string.auto_withdrawal_upload)
            showToast(msg)
        }
        else if (paymentType.equals("0")){
            val msg=getString(R.string.auto_paymenttype)
            showToast(msg)
        }
        else{
            val bankname=""
            val beneficiaryname=""
            val acnumber=""
            val ifsccode=""
            val branchname=""
            var upiidname=requireView().findViewById<EditText>(R.id.edtupiid).text.toString()
            // All bank fields and the passbook id go as empty strings, so the same API call serves
            // both payout types.
            bankdetailsuploadApi(bankname,branchname,beneficiaryname,acnumber,ifsccode,autoWithdrawalFrequency!!,panCardUploadresID,"",upiidname,paymentType!!)
        }
    }

    /**
     * Permission granted leads straight to the camera or gallery choice for the slot already
     * recorded.
     */
    override fun onPermissionGranted() {
        imagepicker()
    }

    /**
     * Denial opens the permission dialog again instead of dropping the upload request.
     */
    override fun onPermissionDenied() {
        permissionHelper?.openPermissionDialog()
    }

    /**
     * The chosen label decides the source: camera results come back with request code 1122,
     * gallery results with IMAGE_PICK_CODE, and onActivityResult tells them apart by these codes.
     * Dismissing the dialog starts nothing.
     */
    fun imagepicker() {
        val options = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Add Image")
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Camera") {
                launchCamera(1122)
            } else if (options[item] == "Gallery") {
                launchGallery()
            }
        }
        builder.show()
    }
    /**
     * The request code i comes back in onActivityResult, where only 1122 is handled as a camera
     * result.
     */
    private fun launchCamera(i: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var uri: Uri? = null
        // If the file cannot be created, uri stays null and the camera is still started without an
        // output location. mCameraFile may then be unset when the result arrives, which is then
        // ignored.
        try {
            uri = createUriForCameraIntent(requireActivity())
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, i)
    }

    /**
     * On API level 30 (R) and newer the folder sits in the app's own external files directory; on
     * older levels it sits at the root of shared external storage.
     */
    @Throws(IOException::class)
    private fun createUriForCameraIntent(context: Context): Uri {
        val pictureDir : File = if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R)
            File(requireActivity().getExternalFilesDir(null), "FTCustomer")
        else
            File(Environment.getExternalStorageDirectory().toString() + "/FTCustomer")
        if (!pictureDir.exists()) {
            // mkdir creates only the last folder and its result is ignored; if the folder is still
            // missing, createTempFile throws an IOException, which launchCamera catches.
            pictureDir.mkdir()
        }
        // The prefix is the current date and time, and createTempFile adds its own digits before
        // ".jpg", so two shots in the same second get different names.
        mCameraFile = File.createTempFile(
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            ), ".jpg", pictureDir
        )
        // FileProvider.getUriForFile throws unless this authority and folder are covered by a
        // FileProvider declaration; the returned content URI is what the camera app writes to.
        return FileProvider.getUriForFile(
            context,
            "com.sylavel.fasttrackbooking1.fileprovider",
            mCameraFile!!
        )
    }
    /**
     * ACTION_PICK with an image type returns the chosen picture as a content URI in the result
     * data.
     */
    private fun launchGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }
    /**
     * Forwarding the results lets the helper call onPermissionGranted or onPermissionDenied on
     * this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Request code for gallery picks, compared against the returned code in onActivityResult.
     */
    val IMAGE_PICK_CODE = 999
    /**
     * Results that are not RESULT_OK, such as a cancelled picker, are ignored and the previous
     * upload state stays. Gallery picks are resolved to a file path first; camera shots are read
     * from mCameraFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {

            val imagePath = data?.data

            if (imagePath != null) {
                // The URI string is stored before it is turned into a file path.
                setImages(imagePath.toString())
                // FileUtils.getPath converts the content URI into a file system path so it can be
                // compressed and uploaded.
                val filePath: String =
                    FileUtils.getPath(requireActivity(), Uri.parse(imagePath.toString()))
                val file = File(filePath)
                Log.d("TAG", "onActivityResult1: $file")
                val compressedImageFile =
                    FileCompressor().compressImage(file.absolutePath, requireActivity())
                // compressImage returns a path string, which is wrapped in a File for getUpload.
                getUpload(File(compressedImageFile))
            }
        } else if (resultCode == RESULT_OK && requestCode == 1122 && mCameraFile != null) {

            // The camera wrote the photo into the file passed through EXTRA_OUTPUT, so the image
            // is read from that file, not from data.
            val file = File(mCameraFile!!.absolutePath)
            setImages(file.absolutePath)
            val compressedImageFile =
                FileCompressor().compressImage(file.absolutePath, requireActivity())

            getUpload(File(compressedImageFile))

        }
    }

    /**
     * Keeps the chosen image reference for the slot recorded in uploadSlot. Values other than 1
     * and 2 are ignored.
     */
    private fun setImages(imageUrl: String?) {
        if (uploadSlot == 1) {

            panCardUpload = imageUrl

        } else if (uploadSlot == 2) {

            bankPhotoUpload = imageUrl

        }
    }

    /**
     * Does nothing if the file does not exist. The MIME type comes only from the path containing
     * "jpeg" or "jpg": ".../IMG_1.jpg" gives "image/jpeg", while a ".png" path gives "", for which
     * toMediaTypeOrNull returns null and the part is sent without a content type.
     */
    private fun getUpload(sourceFile: File?) {
        if (sourceFile!!.exists()) {
            val type: String =
                if (sourceFile.absolutePath.contains("jpeg") || sourceFile.absolutePath.contains(
                        "jpg"
                    )
                ) {
                    "image/jpeg"
                } else {
                    ""
                }
           // uploadSlot picks the target; any other value drops the image without uploading it.
           if (uploadSlot == 1) {

                panCardUploadFile = sourceFile
                panCardUploadmimeType = type
                docUpload(
                    panCardUploadFile,
                    panCardUploadmimeType!!
                )
            } else if (uploadSlot == 2) {

                bankPhotoUploadFile = sourceFile
                bankPhotoUploadmimeType = type
                bankUpload(bankPhotoUploadFile, bankPhotoUploadmimeType!!)
            }

        }
    }


    /**
     * Builds a multipart request with agent_id from Prefs (empty if not stored), document_type
     * "10" and the image as the "document" part; with a null file the text fields are sent without
     * a file part. The progress bar blocks the screen until the response arrives.
     */
    private fun docUpload(file: File?, mimeType: String) {

        val imageUpload = ArrayList<MultipartBody.Part>()

        val map: HashMap<String, RequestBody> = HashMap()
        map["agent_id"] = Prefs.getString("AgentID", "")
            .toRequestBody("text/plain".toMediaTypeOrNull())
        map["document_type"] = "10"
            .toRequestBody("text/plain".toMediaTypeOrNull())
        Log.d("TEMP_TAG", "agent_id" + Prefs.getString("AgentID", ""))
        Log.d("TEMP_TAG", "document_type" + "10")

        if (file != null) {
            Log.d("TEMP_TAG", "panCardUploadFile" + file.absolutePath)

            val requestFile: RequestBody =
                RequestBody.create(
                    mimeType.toMediaTypeOrNull(), file
                )
            imageUpload.add(
                MultipartBody.Part.createFormData(
                    "document",
                    file.name, requestFile
                )
            )
        }
        showLoadingProgressBar("Please wait", false)
        // The observer is tied to the fragment view, so it goes with the view and an answer that
        // comes after the view is gone is dropped.
        apiViewModel.agentdocumentupload(imageUpload, map)
            .observe(viewLifecycleOwner, Observer { res ->
                closeProgressBar()
                if (res != null) {
                    // Clearing the camera file means a stale camera result arriving later is
                    // ignored by the null check in onActivityResult.
                    mCameraFile = null

                    if (res.status.equals("success")) {
                        // This id is what the validations compare against "0", so a successful
                        // upload is what unlocks submission.
                        panCardUploadresID = res.documentid.toString()
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard).text =
                            "PanCard upload Successful"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                            .setTextColor(
                                Color.parseColor("#03700F")
                            )
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_baseline_check_circle_25,
                                0
                            )
                    } else {
                        // A failed retry forgets an earlier successful upload, so the PAN card
                        // must be uploaded again before saving.
                        panCardUploadresID = "0"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard).text =
                            "Please try again"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                            .setTextColor(
                                Color.parseColor("#EC0A0A")
                            )
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_baseline_cancel_24,
                                0
                            )
                    }
                } else {
                    panCardUploadresID = "0"
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard).text =
                        "Please try again"
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                        .setTextColor(
                            Color.parseColor("#EC0A0A")
                        )
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamepancard)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_baseline_cancel_24,
                            0
                        )
                }

            })


    }


    /**
     * Same flow as docUpload, but sends document_type "14" and updates the passbook id and field
     * instead of the PAN ones.
     */
    private fun bankUpload(file: File?, mimeType: String) {

        val imageUpload = ArrayList<MultipartBody.Part>()

        val map: HashMap<String, RequestBody> = HashMap()
        map["agent_id"] = Prefs.getString("AgentID", "")
            .toRequestBody("text/plain".toMediaTypeOrNull())
        map["document_type"] = "14"
            .toRequestBody("text/plain".toMediaTypeOrNull())
        Log.d("TEMP_TAG", "agent_id" + Prefs.getString("AgentID", ""))
        Log.d("TEMP_TAG", "document_type" + "14")

        if (file != null) {
            Log.d("TEMP_TAG", "bankPhotoUploadFile" + file.absolutePath)

            val requestFile: RequestBody =
                RequestBody.create(
                    mimeType.toMediaTypeOrNull(), file
                )
            imageUpload.add(
                MultipartBody.Part.createFormData(
                    "document",
                    file.name, requestFile
                )
            )
        }
        showLoadingProgressBar("Please wait", false)
        apiViewModel.agentdocumentupload(imageUpload, map)
            .observe(viewLifecycleOwner, Observer { res ->
                closeProgressBar()
                if (res != null) {
                    // As in docUpload, any non-null response drops the camera file reference.
                    mCameraFile = null

                    if (res.status.equals("success")) {
                        // Only bankDetailsValidation checks this id before sending it as the
                        // passbook document.
                        bankPhotoUploadresID = res.documentid.toString()
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).text =
                            "Bank Passbook upload Successful"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs)
                            .setTextColor(
                                Color.parseColor("#03700F")
                            )
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_baseline_check_circle_25,
                                0
                            )

                    } else {
                        // A failed retry forgets an earlier successful passbook upload.
                        bankPhotoUploadresID = "0"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).text ="Please try again"
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).setTextColor(
                            Color.parseColor("#EC0A0A")
                        )
                        requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_baseline_cancel_24,
                                0
                            )

                    }
                } else {
                    bankPhotoUploadresID = "0"
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).text ="Please try again"
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs).setTextColor(
                        Color.parseColor("#EC0A0A")
                    )
                    requireView().findViewById<TextView>(R.id.editTextTextPersonNamebankproofs)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_baseline_cancel_24,
                            0
                        )

                }

            })


    }

    /**
     * "0" means no withdrawal period has been chosen; the period listener stores "7", "15" or
     * "30".
     */
    var autoWithdrawalFrequency: String? = "0"
    /**
     * "upi" or "bank" once an option is chosen or preselected, and "0" before that.
     */
    var paymentType: String? = "0"

    /**
     * The parameters shadow the fields of the same name, so the values passed by the caller are
     * what is sent. The agent id is read from Prefs at call time and an empty string is sent if
     * none is stored.
     */
    private fun bankdetailsuploadApi(bankname: String, branchname: String,
                                     beneficiaryname: String, acnumber: String,
                                     ifsccode: String,autoWithdrawalFrequency:String,agentpancard:String,agentpassbook:String,upiid:String,
                    paymentType:String
    ) {
        Log.d("TEMP_TAG", "bankname" + bankname)
        Log.d("TEMP_TAG", "branchname" + branchname)
        Log.d("TEMP_TAG", "beneficiaryname" + beneficiaryname)
        Log.d("TEMP_TAG", "acnumber" + acnumber)
        Log.d("TEMP_TAG", "ifsccode" + ifsccode)
        Log.d("TEMP_TAG", "autoWithdrawalFrequency" + autoWithdrawalFrequency)
        Log.d("TEMP_TAG", "agentpancard" + agentpancard)
        Log.d("TEMP_TAG", "agentpassbook" + agentpassbook)
        Log.d("TEMP_TAG", "upiid" + upiid)
        Log.d("TEMP_TAG", "paymentType" + paymentType)

        showLoadingProgressBar("Please wait", false)
        apiViewModel.agentaddbank(
            Prefs.getString("AgentID", "").toString(),
            bankname,
            branchname,
            beneficiaryname,
            acnumber,
            ifsccode,
            autoWithdrawalFrequency,
            agentpancard,
            agentpassbook,
            upiid,
            paymentType
        ).observe(viewLifecycleOwner, Observer { res ->
            closeProgressBar()
            // Any exception while handling the response shows the generic retry toast instead of
            // crashing.
            try {
                // A null response throws at the !! and is caught below. Status code "200" with
                // null data closes the progress bar and does nothing else.
                if (res!!.statuscode.equals("200")) {

                    if (res.data != null) {

                        // Only the bank fields are stored; the UPI ID is not written to Prefs.
                        Prefs.putString("AgentBankName", res.data.agentbankname)
                        Prefs.putString("AgentAccNo", res.data.agentaccno)
                        Prefs.putString("AgentBranch", res.data.agentbranch)
                        Prefs.putString("AgentIfsc", res.data.agentifsc)
                        Prefs.putString("Agentbeneficiaryname", res.data.agentbeneficiaryname)

                        // Navigation happens only after the details are stored, so the next screen
                        // can read them from Prefs.
                        findNavController().navigate(R.id.nav_agent)
                    }
                }
                else
                {
                    // Any status other than "200" shows the server's message as a toast.
                    showToast(res.message.toString())
                }
            } catch (e: Exception) {
                showToast(getString(R.string.try_again))
            }
        })

    }


    /**
     * Short toast shown on the host activity; both validations and the submission result report
     * through it.
     */
    fun showToast(input : String){
        Toast.makeText(activity, input, Toast.LENGTH_SHORT).show()
    }
}
