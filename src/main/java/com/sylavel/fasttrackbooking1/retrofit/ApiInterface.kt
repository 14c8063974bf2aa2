/*
 * Declares the Retrofit service contract behind the app's network calls. Each abstract function
 * maps to one HTTP request, and its annotations supply the method, the URL, and the form fields,
 * query parameters, multipart parts, headers or path segments; Retrofit generates the
 * implementation when a client creates this interface. Most functions use an absolute URL on the
 * app's REST host, which overrides the client's base URL. The two Google Places lookups use
 * root-relative paths resolved against the base URL, and the last four target the Cashfree payment
 * host. Every function returns an unexecuted Call typed with a response model, so nothing is sent
 * until the caller runs execute or enqueue, and one Call object runs only once. Several functions
 * share a server path and differ only in what they send and which model parses the reply.
 */
package com.sylavel.fasttrackbooking1.retrofit

import com.sylavel.fasttrackbooking1.coupon.Couponresp
import com.sylavel.fasttrackbooking1.model.AdImagesResponseDTO
import com.sylavel.fasttrackbooking1.model.CloseAdbannerResponseDTO
import com.sylavel.fasttrackbooking1.model.PopularDestinationModel
import com.sylavel.fasttrackbooking1.model.SentOTPDTO
import com.sylavel.fasttrackbooking1.model.VehicleReassignstatusResponseDTO
import com.sylavel.fasttrackbooking1.model.VehicleassignstatusResponseDTO
import com.sylavel.fasttrackbooking1.model.agent.AgentBankDetailsRes
import com.sylavel.fasttrackbooking1.model.agent.AgentDetailsRes
import com.sylavel.fasttrackbooking1.model.agent.AgentRegisterModel
import com.sylavel.fasttrackbooking1.model.agent.Agentbankupidetailslist
import com.sylavel.fasttrackbooking1.model.agent.ImageuploadRes
import com.sylavel.fasttrackbooking1.model.booking.BookingResponseDTO
import com.sylavel.fasttrackbooking1.model.cancelRide.CancelResponseDTO
import com.sylavel.fasttrackbooking1.model.cancelRide.ConfirmcancelResponseDTO
import com.sylavel.fasttrackbooking1.model.cancelrequest.CancelRequestResponse
import com.sylavel.fasttrackbooking1.model.checksum.CheckSumResponse
import com.sylavel.fasttrackbooking1.model.corporateLogin.CorporateLoginResponse
import com.sylavel.fasttrackbooking1.model.couponValidate.CouponValidateResponse
import com.sylavel.fasttrackbooking1.model.favourite.FavPlaceResponseDTO
import com.sylavel.fasttrackbooking1.model.favourite.InsertFavResponse
import com.sylavel.fasttrackbooking1.model.favourite.SimpleResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice._package.PackageResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.cargolocal.LocalCargoResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.cargooutstation.OutStationcargoResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.cargopackage.PackageCargoResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.confirmRound.ConfirmRoundTripResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalResponseDTO
import com.sylavel.fasttrackbooking1.model.getPrice.outStation.OutStationResponseDTO
import com.sylavel.fasttrackbooking1.model.getSavedCard.DeletesavedcardResponse
import com.sylavel.fasttrackbooking1.model.getSavedCard.SavecardResponse
import com.sylavel.fasttrackbooking1.model.getSavedCard.SavedCardResponseDTO
import com.sylavel.fasttrackbooking1.model.googleApi.PlacesResponseDTO
import com.sylavel.fasttrackbooking1.model.googleApi.placeDetails.LocationGoogleResponse
import com.sylavel.fasttrackbooking1.model.history.OntriososResponse
import com.sylavel.fasttrackbooking1.model.history.TripHistoryResponseV1DTO
import com.sylavel.fasttrackbooking1.model.history.details.TripDetailsDTO
import com.sylavel.fasttrackbooking1.model.localTrip.ValidateTripResponseDTO
import com.sylavel.fasttrackbooking1.model.login.LoginResponseDTO
import com.sylavel.fasttrackbooking1.model.nearbyvehicles.NearByVehiclesResponseDTO
import com.sylavel.fasttrackbooking1.model.offer.OfferListResponse
import com.sylavel.fasttrackbooking1.model.parkcompany.FeederservicepasslistRes
import com.sylavel.fasttrackbooking1.model.parkcompany.GetBuyticketResponse
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkCompanyResponse
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkRechargePlanResp
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkRechargeResp
import com.sylavel.fasttrackbooking1.model.parkcompany.ParkregisterResp
import com.sylavel.fasttrackbooking1.model.parkcompany.ScannerdataResp
import com.sylavel.fasttrackbooking1.model.parkcompany.SimpleDataRes
import com.sylavel.fasttrackbooking1.model.payment.PaymentResponse
import com.sylavel.fasttrackbooking1.model.pendingPayment.OrderPayResponse
import com.sylavel.fasttrackbooking1.model.pendingPayment.PaymentSuccessResponse
import com.sylavel.fasttrackbooking1.model.pendingPayment.PendingPaymentResponseDTO
import com.sylavel.fasttrackbooking1.model.placeid.PlaceIdResponse
import com.sylavel.fasttrackbooking1.model.placelatlog.PlaceLatLogResponse
import com.sylavel.fasttrackbooking1.model.rating.CommonUpdateResponse
import com.sylavel.fasttrackbooking1.model.saveplace.SavePlaceResponse
import com.sylavel.fasttrackbooking1.model.sharelocation.ShareLocationResponseDTO
import com.sylavel.fasttrackbooking1.model.support.CategoriesRequestDTO
import com.sylavel.fasttrackbooking1.model.support.ChatMessageResponseDTO
import com.sylavel.fasttrackbooking1.model.support.IssuesCategoriesRequestDTO
import com.sylavel.fasttrackbooking1.model.support.MyTricketResponseDTO
import com.sylavel.fasttrackbooking1.model.support.PostmessageResponseDTO
import com.sylavel.fasttrackbooking1.model.support.SupportHomeResponseDTO
import com.sylavel.fasttrackbooking1.model.support.TicketRequestDTO
import com.sylavel.fasttrackbooking1.model.trackDriver.TrackDriverResponseDTO
import com.sylavel.fasttrackbooking1.model.version.VersionCheckResponse

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Posts a form with the mobile number, push token, device details, current coordinates and app
     * version to the login-with-version-check path and parses the reply into LoginResponseDTO. It
     * sends no otp, unlike login, and the argument named username is sent as the mobile field.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/loginWithVersionCheck")
    fun FCMlogin(
        @Field("mobile") username: String,
        @Field("token") token: String,
        @Field("device") devicetype: String,
        @Field("device_id") deviceID: String,
        @Field("login_type") logintype: String,
        @Field("currentlat") currentlat: String,
        @Field("currentlng") currentlng: String,
        @Field("appversion") appversion: String,
        @Field("app_id") app_id: String
    ): Call<LoginResponseDTO>

    /**
     * Sends the OTP together with mobile, token and device fields and parses the result into
     * LoginResponseDTO. corpLogin posts to this same path.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/login")
    fun login(
        @Field("mobile") username: String,
        @Field("otp") otp: String,
        @Field("token") token: String,
        @Field("device") devicetype: String,
        @Field("device_id") deviceID: String,
        @Field("login_type") logintype: String,
        @Field("app_id") app_id: String
    ): Call<LoginResponseDTO>

    /**
     * Shares the login path but omits the otp field and parses the reply into
     * CorporateLoginResponse. Retrofit picks the converter from the declared return type alone, so
     * the server's reply for these fields must fit that model or conversion fails in the
     * callback's failure path.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/login")
    fun corpLogin(
        @Field("mobile") username: String,
        @Field("token") token: String,
        @Field("device") devicetype: String,
        @Field("device_id") deviceID: String,
        @Field("login_type") logintype: String,
        @Field("app_id") app_id: String
    ): Call<CorporateLoginResponse>

    /**
     * Posts both the customer id and the corporate customer id. Kotlin's non-null String
     * parameters mean a caller with no corporate id must pass some value, such as an empty string,
     * which is sent as an empty field.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/logout")
    fun logout(
        @Field("customer_id") customer_id: String,
        @Field("customer_corp_id") customer_corp_id: String,
        @Field("app_id") app_id: String
    ): Call<SimpleResponseDTO>

    /**
     * Sends only the device type and app id. The response model carries whatever version data the
     * server returns for that pair.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/version")
    fun checkVerison(
        @Field("device") devicetype: String,
        @Field("app_id") app_id: String
    ): Call<VersionCheckResponse>

    /**
     * Asks the server for outstanding payments for one customer and parses the reply into
     * PendingPaymentResponseDTO.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/checkpendingpayment")
    fun checkPendingPayment(
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<PendingPaymentResponseDTO>

    /**
     * Loads the support landing data for a customer, scoped by branch_id, as a
     * SupportHomeResponseDTO.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/support-home")
    fun supporthomelist(
        @Field("customer_id") customer_id: String,
        @Field("branch_id") branchId: String,
        @Field("app_id") app_id: String
    ): Call<SupportHomeResponseDTO>

    /**
     * Requests an OTP for the given mobile number; the buildtype field travels with it, and the
     * argument named phoneno is sent as mobile.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/sendotp")
    fun sendOtpSms(
        @Field("mobile") phoneno: String,
        @Field("buildtype") buildtype: String,@Field("app_id") app_id: String
    ): Call<SentOTPDTO>

    /**
     * The argument named phoneno is sent as customer_id, and the reply is parsed as
     * CheckSumResponse rather than a card model.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/savecard")
    fun saveCard(
        @Field("customer_id") phoneno: String,@Field("app_id") app_id: String
    ): Call<CheckSumResponse>

    /**
     * Here the phoneno argument goes out under the field name phone. Card listing on the payment
     * host goes through getCards instead.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getsavecard")
    fun getSavedCard(
        @Field("phone") phoneno: String,@Field("app_id") app_id: String
    ): Call<SavedCardResponseDTO>

    /**
     * The second argument, named phonenumbers, is sent as cardId; the first identifies the owner
     * by phone, the same key getSavedCard uses.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/deletesavecard")
    fun deleteSavedCard(
        @Field("phone") phoneno: String, @Field("cardId") phonenumbers: String,
        @Field("app_id") app_id: String
    ): Call<SimpleResponseDTO>

    /**
     * Builds a multipart request: each element of the part list is added in list order as its own
     * part, and each map entry becomes a part named by its key. The map type allows null values,
     * but Retrofit throws IllegalArgumentException while building the request if any entry is
     * null, so every value must be set. An empty list sends only the map parts.
     */
    @Multipart
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/setFeederUploadDocument")
    fun documentupload(
        @Part fileUpload: ArrayList<MultipartBody.Part>,
        @PartMap hashMap: HashMap<String, RequestBody?>
    ): Call<SimpleDataRes>

    /**
     * Posts only customer_id, with no app_id, and returns the recharge plans as
     * ParkRechargePlanResp.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getFeederCustomerRechargePlan")
    fun getFeederCustomerRechargePlan(
        @Field("customer_id") customer_id: String
    ): Call<ParkRechargePlanResp>

    /**
     * The argument named name is sent as the amount field. Because amount is a String, its
     * formatting, such as decimals, is whatever the caller produces.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/setFeederCustomerRecharge")
    fun setFeederCustomerRecharge(
        @Field("amount") name: String,
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<ParkRechargeResp>


    /**
     * Posts a transaction status together with sessionId, orderId and amount for a customer to the
     * recharge-update path, and parses the reply as SimpleDataRes.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/setFeederCustomerRechargeUpdate")
    fun setFeederCustomerRechargeUpdate(
        @Field("transaction_status") transactionstatus: String,
        @Field("customer_id") customer_id: String,
        @Field("sessionId") sessionId: String,
        @Field("orderId") orderId: String,
        @Field("amount") amount: String,
        @Field("app_id") app_id: String
    ): Call<SimpleDataRes>

    /**
     * Registers a customer against a park and a company by their ids; all seven fields are
     * required non-null Strings.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/setFeederCustomerRegister")
    fun setFeederCustomerRegister(
        @Field("name") name: String,
        @Field("mobNo") mobNo: String,
        @Field("email") email: String,
        @Field("parkId") parkId: String,
        @Field("companyId") companyId: String,
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<ParkregisterResp>

    /**
     * Posts the scan context: coordinates, trip id, passenger count and vehicle id. The longitude
     * argument is sent under the field name long, not longitude.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/setFeederPayment")
    fun setFeederPayment(
        @Field("lat") lat: String,
        @Field("long") longitude: String,
        @Field("trip_id") trip_id: String,
        @Field("passenger_count") passengercount: String,
        @Field("vehicle_id") vehicleid: String,
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<ScannerdataResp>

    /**
     * Posts only customer and app id to the FeederservicePasslist path and parses the list into
     * FeederservicepasslistRes.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/FeederservicePasslist")
    fun setbuytickets(
        @Field("customer_id") customer_id: String, @Field("app_id") app_id: String
    ): Call<FeederservicepasslistRes>

    /**
     * Sends a pass id and a pass count as strings with the customer id, and receives a
     * GetBuyticketResponse.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getFeederserviceBuyticket")
    fun setpostbuytickets(
        @Field("pass_count") passcount: String,
        @Field("pass_id") passid: String,
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<GetBuyticketResponse>

    /**
     * The argument named phoneno is sent as customer_id; no app_id is included.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/AgentDetails")
    fun agentdetails(
        @Field("customer_id") phoneno: String
    ): Call<AgentDetailsRes>

    /**
     * Sends eleven form fields covering bank, UPI and payment type in one request. Every parameter
     * is a non-null String, so a caller supplying only UPI or only bank details must still pass
     * values for the rest; empty strings go out as empty fields such as agent_ifsc=. The argument
     * named phoneno is sent as agent_id.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/AgentBankDetails")
    fun agentaddbank(
        @Field("agent_id") phoneno: String,
        @Field("agent_bankname") bankname: String,
        @Field("agent_branch") branch: String,
        @Field("agent_beneficiaryname") beneficiaryname: String,
        @Field("agent_accno") accno: String,
        @Field("agent_ifsc") ifsc: String,
        @Field("auto_withdrawal_frequency") autowithdrawfreq: String,
        @Field("agent_pancard") agent_pancard: String,
        @Field("agent_passbook") agent_passbook: String,
        @Field("upi_id") upi_id: String,
        @Field("payment_type") paymentType: String
    ): Call<AgentBankDetailsRes>


    /**
     * Fetches the bank and UPI entries stored for one agent id into Agentbankupidetailslist.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/AgentBankdetailsList")
    fun agentbankupilist(
        @Field("agent_id") agent_id: String
    ): Call<Agentbankupidetailslist>

    /**
     * Sends the agent id and a payment_preference_type value; the reply is a SimpleDataRes.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/Agentpaymenttypepreferenceupdate")
    fun setprimarybankupiapi(
        @Field("agent_id") agent_id: String,
        @Field("payment_preference_type") payment_preference_type: String
    ): Call<SimpleDataRes>


    /**
     * Submits the agent application fields; referral_code must be passed even when absent, for
     * example as an empty string.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/AgentApply")
    fun agentregister(
        @Field("agent_name") name: String,
        @Field("agent_mobile") mobileno: String,
        @Field("agent_email") emailid: String,
        @Field("referral_code") referralcode: String
    ): Call<AgentRegisterModel>


    /**
     * Same multipart shape as documentupload, but the map values are non-nullable RequestBody. The
     * Kotlin type therefore rules out the null entry that Retrofit would reject at request time.
     */
    @Multipart
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/uploadDocument")
    fun agentdocumentupload(
        @Part fileUpload: ArrayList<MultipartBody.Part>,
        @PartMap hashMap: HashMap<String, RequestBody>
    ): Call<ImageuploadRes>

    /**
     * Loads park and company data for the customer as a ParkCompanyResponse.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getParkCompanyData")
    fun getparkcompanydata(
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<ParkCompanyResponse>

    /**
     * Requests popular destinations for a branch id.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/popular-destination")
    fun getpopulardestinations(
        @Field("branch_id") branch_id: String,@Field("app_id") app_id: String
    ): Call<PopularDestinationModel>

    /**
     * Takes the same four fields as getfavourites but posts them to the getfavouriteslatest path;
     * both parse into FavPlaceResponseDTO.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getfavouriteslatest")
    fun gethomefavourites(
        @Field("customer_id") customer_id: String,
        @Field("currentlat") currentlat: String,
        @Field("currentlng") currentlng: String,
        @Field("app_id") app_id: String
    ): Call<FavPlaceResponseDTO>

    /**
     * Sends the customer id with current coordinates; the coordinates are strings, so their
     * precision is set by the caller's formatting.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getfavourites")
    fun getfavourites(
        @Field("customer_id") customer_id: String,
        @Field("currentlat") currentlat: String,
        @Field("currentlng") currentlng: String,
        @Field("app_id") app_id: String
    ): Call<FavPlaceResponseDTO>

    /**
     * Posts a place id, address, name and coordinates together with a mode value for a user id.
     * Note that the user key here is userid, not customer_id.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/insertfavourite")
    fun insertFavourite(
        @Field("userid") userid: String,
        @Field("placeid") placeid: String,
        @Field("formattedaddress") formattedaddress: String,
        @Field("name") name: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("mode") mode: String,
        @Field("app_id") app_id: String
    ): Call<InsertFavResponse>

    /**
     * Removes one favourite by its favid; no customer id is sent.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/removefavourites")
    fun removeFavouritePlace(
        @Field("favid") favid: String,@Field("app_id") app_id: String
    ): Call<SimpleResponseDTO>

    /**
     * Sends only the current coordinates and app id and receives the vehicles the server reports
     * near that point.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/nearby-vehicles")
    fun getnearbyvehicles(
        @Field("currentlat") currentlat: String,
        @Field("currentlng") currentlng: String,
        @Field("app_id") app_id: String
    ): Call<NearByVehiclesResponseDTO>

    /**
     * Sends exactly two contact numbers; both are required non-null, so a single-contact share
     * still needs a value for contact_no_2.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/share_location")
    fun sharelocation(
        @Field("customer_id") customer_id: String,
        @Field("contact_no_1") contact_no_1: String,
        @Field("contact_no_2") contact_no_2: String,@Field("app_id") app_id: String
    ): Call<ShareLocationResponseDTO>

    /**
     * Posts the customer id and current coordinates to the sos path and parses the reply into
     * OntriososResponse.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/sos")
    fun SOSontrip(
        @Field("customer_id") customer_id: String,
        @Field("currentlat") currentlat: String,
        @Field("currentlng") currentlng: String,
        @Field("app_id") app_id: String
    ): Call<OntriososResponse>

    /**
     * A POST form variant of the emailinvoice path; sendEmailInvoice sends the same three values
     * as a GET query with a different response model.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/emailinvoice")
    fun emailInvoice(
        @Field("customer_id") customer_id: String,
        @Field("booking_no") booking_no: String,
        @Field("emailid") emailid: String,@Field("app_id") app_id: String
    ): Call<SimpleResponseDTO>


    /**
     * Sends pickup and drop coordinates to check a local trip before pricing, parsed into
     * ValidateTripResponseDTO.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/validatelocaltrip")
    fun validateLocalTrip(
        @Field("pickuplat") pickuplat: String,
        @Field("pickuplng") pickuplng: String,
        @Field("droplat") droplat: String,
        @Field("droplng") droplng: String,
        @Field("app_id") app_id: String
    ): Call<ValidateTripResponseDTO>

    /**
     * Validates a coupon code against a route, customer and trip_type, so the same code can get
     * different answers for different routes or trip types.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/couponcodevalidation")
    fun couponValidation(
        @Field("pickuplat") pickuplat: String,
        @Field("pickuplng") pickuplng: String,
        @Field("droplat") droplat: String,
        @Field("droplng") droplng: String,
        @Field("customer_id") customer_id: String,
        @Field("coupon_code") coupon_code: String,
        @Field("trip_type") trip_type: String,
        @Field("app_id") app_id: String
    ): Call<CouponValidateResponse>

    /**
     * Filters history by booked_status_type and request_type; both are passed through as strings
     * the server interprets.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/triphistory")
    fun tripHistory(
        @Field("booked_status_type") booked_status_type: String,
        @Field("customer_id") customer_id: String,
        @Field("request_type") request_type: String,
        @Field("app_id") app_id: String
    ): Call<TripHistoryResponseV1DTO>


    /**
     * Fetches one trip by history_id for the given customer.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/tripdetails")
    fun tripDetails(
        @Field("customer_id") customer_id: String,
        @Field("history_id") history_id: String,
        @Field("app_id") app_id: String
    ): Call<TripDetailsDTO>


    /**
     * Polls the assigned driver's data for a booking; each poll needs a new Call, since a Call
     * executes once.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/trackdriver")
    fun trackDriver(
        @Field("driver_id") driver_id: String,
        @Field("customer_id") customer_id: String,
        @Field("booking_no") booking_no: String,
        @Field("app_id") app_id: String
    ): Call<TrackDriverResponseDTO>

    /**
     * Sends the driver id and booking_req_id to the confirm path. cancelRide, by contrast,
     * identifies the ride by booking_no and a reason.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/confirmcancelride")
    fun confirmCancelRide(
        @Field("driver_id") driver_id: String,
        @Field("booking_req_id") booking_req_id: String,
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<ConfirmcancelResponseDTO>

    /**
     * Sends a free-text cancel_reason, which form encoding percent-encodes, so spaces and
     * punctuation are safe to pass.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/cancelride")
    fun cancelRide(
        @Field("customer_id") customer_id: String,
        @Field("booking_no") booking_no: String,
        @Field("cancel_reason") cancel_reason: String,
        @Field("app_id") app_id: String
    ): Call<CancelResponseDTO>

    /**
     * The second argument, named currentlat, is sent as banner_id; only the customer and banner
     * identify the dismissal.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/dismiss_banner")
    fun getcloseAdbanner(
        @Field("customer_id") customer_id: String,
        @Field("banner_id") currentlat: String,
        @Field("app_id") app_id: String
    ): Call<CloseAdbannerResponseDTO>

    /**
     * Coordinates go out as latitude and longitude here, not the currentlat and currentlng names
     * used by the other location calls.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/adbanner")
    fun getAdimages(
        @Field("customer_id") customerId: String,
        @Field("latitude") currentlat: String,
        @Field("longitude") currentlng: String,
        @Field("app_id") app_id: String
    ): Call<AdImagesResponseDTO>

    /**
     * Posts the customer id to the check_triphistory path and parses the answer as
     * VehicleassignstatusResponseDTO.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/check_triphistory")
    fun getVechicleassginstatus(
        @Field("customer_id") customer_id: String,
        @Field("app_id") app_id: String
    ): Call<VehicleassignstatusResponseDTO>

    /**
     * Takes the same request and branch ids as getVechicletripReassginstatus and returns the same
     * model, but posts to repeat_request.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/repeat_request")
    fun getVechicleReassginstatus(
        @Field("request_id") reqID: String,
        @Field("branch_id") branchId: String,
        @Field("app_id") app_id: String
    ): Call<VehicleReassignstatusResponseDTO>


    /**
     * Identical parameters and response type to getVechicleReassginstatus, sent to the
     * chooseanotherdriver path.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/chooseanotherdriver")
    fun getVechicletripReassginstatus(
        @Field("request_id") reqID: String,
        @Field("branch_id") branchID: String,
        @Field("app_id") app_id: String
    ): Call<VehicleReassignstatusResponseDTO>

    /**
     * A GET in which the argument named placeId is sent as the search query. Retrofit
     * percent-encodes query values, so free text with spaces, for example "bus stand" sent as
     * bus%20stand, needs no pre-encoding.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getLocalPlaceLatLong")
    fun localPlace(
        @Query("search") placeId: String,
        @Query("branch_id") branchId: String,@Query("app_id") app_id: String
    ): Call<PlaceLatLogResponse>

    /**
     * Resolves a place_id to coordinates through the app's own host rather than Google's.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getPlaceLatLong")
    fun placeApi(
        @Query("place_id") placeId: String,@Query("app_id") app_id: String
    ): Call<PlaceIdResponse>

    /**
     * A GET that stores a place by putting every value, including the full address, in the query
     * string. Each value is percent-encoded, so commas and spaces in the address lengthen the URL.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/savePlaceLatLong")
    fun savePlace(
        @Query("place_id") placeId: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("customer_id") customerid: String,
        @Query("places_address") address: String,
        @Query("branch_id") branchId: String,
        @Query("app_id") app_id: String
    ): Call<SavePlaceResponse>

    /*Google place details, relative to the client's base URL*/
    @GET("/maps/api/place/details/json")
    fun getPlaceDeatils(
        @Query("placeid") placeid: String,
        @Query("fields") fields: String,
        @Query("key") key: String,
        @Query("sessiontoken") sessiontoken: String
    ): Call<LocationGoogleResponse>

    /*Google place autocomplete, relative to the client's base URL*/
    @GET("/maps/api/place/autocomplete/json")
    fun getPlacesResults(
        @Query("region") region: String,
        @Query("input") input: String,
        @Query("location") location: String,
        @Query("strictbounds") components: String,
        @Query("sensor") sensor: String,
        @Query("radius") radius: Int,
        @Query("key") key: String
    ): Call<PlacesResponseDTO>

    /**
     * Lists coupons for a branch into Couponresp.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/allcoupondisplay")
    fun MycouponList(
        @Field("branch_id") branch_id: String,
        @Field("app_id") app_id: String
    ): Call<Couponresp>

    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/list-tickets")
    fun MyTicketIssuesList(
        @Field("customer_id") customer_id: String,
        @Query("branch_id") branch_id: String,
        @Query("app_id") app_id: String
    ): Call<MyTricketResponseDTO>

    /**
     * Takes no parameters, so the request is the same on every call, and the reply parses into
     * CategoriesRequestDTO.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/list-categories")
    fun categoriesList(): Call<CategoriesRequestDTO>

    /**
     * The argument named customer_id is sent as category_id in the body, while app_id goes in the
     * query string.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/list-issues")
    fun categoriesIssuesList(
        @Field("category_id") customer_id: String,
        @Query("app_id") app_id: String
    ): Call<IssuesCategoriesRequestDTO>

    /**
     * ticket_id is an Int that Retrofit converts with toString, so 42 is sent as ticket_id=42. The
     * message text is form-encoded.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/post-message")
    fun POstmessage(
        @Field("customer_id") customer_id: String,
        @Field("ticket_id") ticket_id: Int,
        @Field("message") message: String,
        @Field("branch_id") branch_id: String,
        @Field("app_id") app_id: String
    ): Call<PostmessageResponseDTO>

    /**
     * Loads the message thread for an Int ticket id within a branch.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/list-messages")
    fun POstmessagelist(
        @Field("ticket_id") ticket_id: Int,
        @Field("branch_id") branch_id: String,
        @Field("app_id") app_id: String
    ): Call<ChatMessageResponseDTO>

    /**
     * Opens a ticket for an issue id and booking number; booking_no must be passed, possibly
     * empty, even for issues unrelated to a booking.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/create-ticket")
    fun CreateTicketList(
        @Field("customer_id") customer_id: String,
        @Field("issue_id") issue_id: String,
        @Field("booking_no") booking_no: String,
        @Field("branch_id") branch_id: String,
        @Field("app_id") app_id: String
    ): Call<TicketRequestDTO>

    /**
     * The argument named requestid is sent as customer_id, and the one named branchId is sent as
     * json_data, so a JSON string travels percent-encoded in the URL. The Call<String> return type
     * needs a converter on the client that can produce String.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/googlelog")
    fun countRequest(
        @Query("customer_id") requestid: String,
        @Query("json_data") branchId: String,
        @Query("app_id") app_id: String
    ): Call<String>

    /*get Price*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getPriceLocal(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") booking_type: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("isFavourite") isFavourite: String,
        @Query("pickup_place") pickupplace: String,
        @Query("drop_place") dropplace: String,
        @Query("business_id") business_id: String,
        @Query("pickup_drop_location_from") pickdrop_locationlog: String,
        @Query("app_id") app_id: String,
        @Query("banner_id") bannerId: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<LocalResponseDTO>

    /*get Advance Price*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getAdvBookingPrice(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") booking_type: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("isFavourite") isFavourite: String,
        @Query("pickup_place") pickupplace: String,
        @Query("drop_place") dropplace: String,
        @Query("business_id") business_id: String,
        @Query("pickup_drop_location_from") pickdrop_locationlog: String,
        @Query("advancebookingtime") advancebookingtime: String,
        @Query("travel_type") traveltype: String,
        @Query("app_id") app_id: String,
        @Query("banner_id") bannerId: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<LocalResponseDTO>


    /*get Price packages*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getPricePackage(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("app_id") app_id: String,
        @Query("banner_id") bannerId: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<PackageResponseDTO>


    /*get Advance packages*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getAdvancePricePackage(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("advancebookingtime") advancebookingtime: String,
        @Query("travel_type") travel_type: String,
        @Query("app_id") app_id: String,
        @Query("banner_id") bannerId: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<PackageResponseDTO>

    /*get out station Price*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getPriceOutStation(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("vehicle_cat_id") vehicle_cat_id: String,
        @Query("pickupTime") pickupTime: String,
        @Query("dropTime") dropTime: String,
        @Query("app_id") app_id: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<OutStationResponseDTO>

    /*get out station round trip Price*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getprice")
    fun getPriceOutStationRoundTrip(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("vehicle_cat_id") vehicle_cat_id: String,
        @Query("pickupTime") pickupTime: String,
        @Query("dropTime") dropTime: String,
        @Query("app_id") app_id: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String
    ): Call<ConfirmRoundTripResponseDTO>

    /*get cargo local*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getcargoprice")
    fun getcargoPriceLocal(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") booking_type: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("isFavourite") isFavourite: String,
        @Query("pickup_place") pickupplace: String,
        @Query("drop_place") dropplace: String,
        @Query("business_id") business_id: String,
        @Query("app_id") app_id: String
    ): Call<LocalCargoResponseDTO>

    /*get out station Price Cargo*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getcargoprice")
    fun getcargoPriceOutStation(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("droplat") droplat: String,
        @Query("droplng") droplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("vehicle_cat_id") vehicle_cat_id: String,
        @Query("pickupTime") pickupTime: String,
        @Query("dropTime") dropTime: String,
        @Query("app_id") app_id: String
    ): Call<OutStationcargoResponseDTO>

    /*get Price packages Cargo*/
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getcargoprice")
    fun getcargoPricePackage(
        @Query("pickuplat") pickuplat: String,
        @Query("pickuplng") pickuplng: String,
        @Query("booking_type") bookingtype: String,
        @Query("customer_id") customer_id: String,
        @Query("coupon_code") coupon_code: String,
        @Query("business_id") business_id: String,
        @Query("app_id") app_id: String
    ): Call<PackageCargoResponseDTO>


    /**
     * A GET carrying 29 query parameters in positional order, most of them Strings, so swapping
     * two arguments still compiles and sends the wrong values. Several names differ from their
     * parameters: modeby is sent as booked_by, pickupTime as bookingtime, and noOfDays as
     * tripdays. Bookany is a Boolean converted to true or false, and its query name is
     * case-sensitive as written.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/bookaride")
    fun bookCab(
        @Query("booking_type") booking_type: String,
        @Query("booked_by") modeby: String,
        @Query("ride_type") ride_type: String,
        @Query("bookingtime") pickupTime: String,
        @Query("tripdays") noOfDays: String,
        @Query("dropTime") dropTime: String,
        @Query("customer_id") customer_id: String,
        @Query("cab_cat") cab_cat: String,
        @Query("price") price: String,
        @Query("actualprice") actualprice: String,
        @Query("phone") phone: String,
        @Query("paymode") paymode: String,
        @Query("coupon") coupon: String,
        @Query("couponid") couponid: String,
        @Query("package_id") package_id: String,
        @Query("source") source: String,
        @Query("destination") destination: String,
        @Query("corporate") corporate: String,
        @Query("isFranchise") isFranchise: String,
        @Query("polyline_ref_id") polyline_ref_id: String,
        @Query("surge_percentage") surgePercentage: String,
        @Query("passenger_mobile_number") passenger_mobile_number: String,
        @Query("booking_estimate_id") booking_estimate_id: String,
        @Query("Bookany") bookanyoption: Boolean,
        @Query("app_id") app_id: String,
        @Query("banner_id") bannerid: String,
        @Query("agent_id") agent_id: String,
        @Query("agent_booking") agent_booking: String,
        @Query("agent_amount") agentamount: String
    ): Call<BookingResponseDTO>

    /**
     * Sends the rating as a string query value with booking and driver ids, and parses the reply
     * as CommonUpdateResponse.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/updaterating")
    fun updateRating(
        @Query("rating") rating: String,
        @Query("bookingid") bookingId: String,
        @Query("driverid") driverId: String,
        @Query("app_id") app_id: String
    ): Call<CommonUpdateResponse>

    /**
     * The argument named secondName is sent as lastname, and the customer key is customerid
     * without an underscore.
     */
    @FormUrlEncoded
    @POST("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/updateprofile")
    fun updateProfile(
        @Field("customerid") customerId: String,
        @Field("firstname") firstName: String,
        @Field("lastname") secondName: String,
        @Field("email") email: String,
        @Field("app_id") app_id: String
    ): Call<CommonUpdateResponse>

    /**
     * Takes no parameters and returns the offer list; the URL carries no customer or app id.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/getOffers")
    fun offerList(): Call<OfferListResponse>

    /**
     * The argument named totalAmount is sent as the bundle query parameter. paymentstatus uses the
     * same path with transaction_status and booking_no instead, and both parse into
     * PaymentResponse.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/updateOnlinePayment")
    fun payment(@Query("bundle") totalAmount: String, @Query("app_id") app_id: String): Call<PaymentResponse>

    /**
     * Reports a transaction status for a booking number on the shared updateOnlinePayment path.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/updateOnlinePayment")
    fun paymentstatus(
        @Query("transaction_status") transactionstatus: String,
        @Query("booking_no") booking_no: String, @Query("app_id") app_id: String
    ): Call<PaymentResponse>

    /**
     * The GET counterpart of emailInvoice: the same booking, email and customer values are sent as
     * query parameters, and the reply parses into CommonUpdateResponse.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/emailinvoice")
    fun sendEmailInvoice(
        @Query("booking_no") bookingNo: String,
        @Query("emailid") emailId: String,
        @Query("customer_id") customerId: String,
        @Query("app_id") app_id: String
    ): Call<CommonUpdateResponse>

    /**
     * Cancels by request_id, the id used before a booking exists, while cancelRide uses
     * booking_no.
     */
    @GET("https://rides-dev.example/stage/App/RestApi/version2.1.8.5/cancelrequest")
    fun cancelRequest(
        @Query("request_id") requestid: String,
        @Query("customer_id") customerid: String,
        @Query("app_id") app_id: String
    ): Call<CancelRequestResponse>

    @POST("https://api.cashfree.com/pg/orders/sessions")
    fun getCardsPayment(
        @Header("content-type") headerfile: String,
        @Header("x-api-version") versionapi: String,
        @Body params: MutableMap<String, Any?>
    ): Call<OrderPayResponse>

    /**
     * Fills the orderid and cfpaymentid path segments; Retrofit percent-encodes path values, so a
     * slash inside an id stays within its segment. Credentials and the API version travel as
     * headers.
     */
    @GET("https://api.cashfree.com/pg/orders/{orderid}/payments/{cfpaymentid}")
    fun getPaymentApi(
        @Header("x-client-id") clientId:String,
        @Header("x-client-secret") secretId:String,
        @Header("x-api-version") versionapi:String,
        @Path("orderid") orderid:String,
        @Path("cfpaymentid") cfpaymentid:String
    ): Call<PaymentSuccessResponse>

    /**
     * The instrument_type=card query is fixed in the URL and sent on every call. The reply is a
     * JSON array, parsed directly into an ArrayList of SavecardResponse.
     */
    @GET("https://api.cashfree.com/pg/customers/{customerid}/instruments?instrument_type=card")
    fun getCards(
        @Header("x-client-id") clientId:String,
        @Header("x-client-secret") secretKey:String,
        @Header("x-api-version") versionapi:String,
        @Path("customerid") customerid:String,
    ): Call<ArrayList<SavecardResponse>>

    /**
     * Sends a DELETE with no body; the customer and instrument ids are carried only as path
     * segments, alongside the credential headers.
     */
    @DELETE("https://api.cashfree.com/pg/customers/{customerid}/instruments/{instrumentsid}")
    fun getDeleteCards(
        @Header("x-client-id") clientId:String,
        @Header("x-client-secret") secretKey:String,
        @Header("x-api-version") versionapi:String,
        @Path("customerid") customerid:String,
        @Path("instrumentsid") instrumentsid:String
    ): Call<DeletesavedcardResponse>


}
