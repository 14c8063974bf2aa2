/*
 * Builds one OkHttp client and one Retrofit ApiInterface per instance, and exposes a wrapper for
 * each endpoint. Every wrapper hands its Call to the private call helper. The helper enqueues the
 * call and hands back a fresh LiveData, so requests never block the caller and never share
 * results. Most wrappers only forward their arguments, adding the companion constants in the
 * position the interface expects. Argument order is positional, so it must match ApiInterface
 * exactly.
 */
package com.sylavel.fasttrackbooking1.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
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
import com.sylavel.fasttrackbooking1.retrofit.ApiInterface

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs ApiInterface calls for ApiViewModel: each member enqueues its call and returns a LiveData
 * that receives the response body, or null when the call fails or the body is missing. Values the
 * ViewModel does not pass (app_id, buildtype, fields) are supplied here. When Prefs "server_url"
 * is set, every request goes to that scheme, host and port instead, keeping its path and query.
 */
class ApiRepository {

    /**
     * The interceptor runs on every request and reads Prefs each time, so changing server_url
     * affects the next call without rebuilding the client.
     */
    private val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val request = chain.request()
        val server = Prefs.getString("server_url", "")
        if (server.isNullOrEmpty()) chain.proceed(request) else {
            // toHttpUrl throws IllegalArgumentException when server_url is not a valid http or
            // https URL, so that preference must hold a full URL with a scheme.
            val to = server.toHttpUrl()
            // Only scheme, host and port are swapped; path, query, headers and body stay as built
            // from BASE_URL. For example, with server_url using http on port 8080, a request to
            // BASE_URL keeps its path but goes over http to that host on 8080. Port is set
            // explicitly because to.port already resolves to the scheme's default when the URL
            // names none.
            val url = request.url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }).build()

    /**
     * setLenient lets the converter accept JSON that strict Gson parsing rejects. It applies to
     * every response type below, including the plain String of countRequest.
     */
    private val api: ApiInterface = Retrofit.Builder().baseUrl(BASE_URL).client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build().create(ApiInterface::class.java)

    /** Enqueues [c] and posts its body (null on failure) to the returned LiveData. */
    private fun <T> call(c: Call<T>): MutableLiveData<T> {
        // A new LiveData per call: each observer receives only this request's answer, and nothing
        // is cached between calls.
        val data = MutableLiveData<T>()
        c.enqueue(object : Callback<T> {
            // Non-2xx responses also arrive here; Retrofit's body() is null for them, so to the
            // caller an HTTP error looks the same as a network failure.
            override fun onResponse(call: Call<T>, response: Response<T>) = data.postValue(response.body())
            // postValue may be called from any thread and dispatches to observers on the main
            // thread; the Throwable is dropped, so callers can't tell why a call failed.
            override fun onFailure(call: Call<T>, t: Throwable) = data.postValue(null)
        })
        return data
    }

    /**
     * Forwards to checkVerison, the interface's spelling; only the device and APP_ID are sent.
     */
    fun checkVersion(device: String): LiveData<VersionCheckResponse> = call(api.checkVerison(device, APP_ID))

    /**
     * The only wrapper that adds BUILD_TYPE; it goes between the mobile and APP_ID.
     */
    fun sendOtp(mobile: String): LiveData<SentOTPDTO> = call(api.sendOtpSms(mobile, BUILD_TYPE, APP_ID))

    /**
     * All six arguments pass through in order, with APP_ID appended last.
     */
    fun login(mobile: String, otp: String, token: String, device: String, deviceId: String, loginType: String): LiveData<LoginResponseDTO> =
        call(api.login(mobile, otp, token, device, deviceId, loginType, APP_ID))

    /**
     * Unlike login, it takes no otp; instead it sends the current position and app version before
     * APP_ID.
     */
    fun FCMlogin(
        mobile: String, token: String, device: String, deviceId: String, loginType: String,
        currentlat: String, currentlng: String, appversion: String
    ): LiveData<LoginResponseDTO> =
        call(api.FCMlogin(mobile, token, device, deviceId, loginType, currentlat, currentlng, appversion, APP_ID))

    fun corpLogin(mobile: String, token: String, device: String, deviceId: String, loginType: String): LiveData<CorporateLoginResponse> =
        call(api.corpLogin(mobile, token, device, deviceId, loginType, APP_ID))

    fun getfavourites(customerId: String, lat: String, lng: String): LiveData<FavPlaceResponseDTO> =
        call(api.getfavourites(customerId, lat, lng, APP_ID))

    fun getpopulardestinations(branchId: String): LiveData<PopularDestinationModel> = call(api.getpopulardestinations(branchId, APP_ID))

    fun gethomefavourites(customerId: String, lat: String, lng: String): LiveData<FavPlaceResponseDTO> =
        call(api.gethomefavourites(customerId, lat, lng, APP_ID))

    fun getnearbyvehicles(lat: String, lng: String): LiveData<NearByVehiclesResponseDTO> = call(api.getnearbyvehicles(lat, lng, APP_ID))

    /**
     * The agent wrappers from here through agentdocumentupload send no APP_ID.
     */
    fun agentregister(name: String, mobile: String, email: String, referralcode: String): LiveData<AgentRegisterModel> =
        call(api.agentregister(name, mobile, email, referralcode))

    /**
     * The eleven arguments pass through positionally, so any change to this parameter list must be
     * mirrored in ApiInterface.agentaddbank.
     */
    fun agentaddbank(
        agentid: String, bankname: String, branchname: String, beneficiaryname: String, acnumber: String,
        ifsccode: String, autowithdrawalfrequency: String, agentpancard: String, agentpassbook: String,
        upiid: String, paymentType: String
    ): LiveData<AgentBankDetailsRes> = call(api.agentaddbank(agentid, bankname, branchname, beneficiaryname, acnumber,
        ifsccode, autowithdrawalfrequency, agentpancard, agentpassbook, upiid, paymentType))

    fun agentbankupilist(agentid: String): LiveData<Agentbankupidetailslist> = call(api.agentbankupilist(agentid))

    fun setprimarybankupiapi(agentid: String, preferencetype: String): LiveData<SimpleDataRes> =
        call(api.setprimarybankupiapi(agentid, preferencetype))

    fun agentdetails(customerid: String): LiveData<AgentDetailsRes> = call(api.agentdetails(customerid))

    /**
     * The caller builds the multipart parts and text fields; they are handed to Retrofit
     * unchanged.
     */
    fun agentdocumentupload(parts: ArrayList<MultipartBody.Part>, map: HashMap<String, RequestBody>): LiveData<ImageuploadRes> =
        call(api.agentdocumentupload(parts, map))

    fun getAdImages(customerId: String, lat: String, lng: String): LiveData<AdImagesResponseDTO> =
        call(api.getAdimages(customerId, lat, lng, APP_ID))

    fun getcloseAdbanner(customerId: String, bannerId: String): LiveData<CloseAdbannerResponseDTO> =
        call(api.getcloseAdbanner(customerId, bannerId, APP_ID))

    /**
     * Unlike agentdocumentupload, its map allows null RequestBody values, and its answer carries
     * only a status.
     */
    fun documentupload(parts: ArrayList<MultipartBody.Part>, map: HashMap<String, RequestBody?>): LiveData<SimpleDataRes> =
        call(api.documentupload(parts, map))

    /**
     * Its answer holds the park list, wallet balance and trip history; the other feeder calls
     * below take the same customerId.
     */
    fun getparkcompanydata(customerId: String): LiveData<ParkCompanyResponse> = call(api.getparkcompanydata(customerId, APP_ID))

    fun setFeederCustomerRegister(
        name: String, mobNo: String, email: String, parkId: String, companyId: String, customerId: String
    ): LiveData<ParkregisterResp> = call(api.setFeederCustomerRegister(name, mobNo, email, parkId, companyId, customerId, APP_ID))

    /**
     * Its answer's passData fills the pass list on the buy-tickets screen.
     */
    fun setbuytickets(customerId: String): LiveData<FeederservicepasslistRes> = call(api.setbuytickets(customerId, APP_ID))

    /**
     * passcount is the raw text the buy-tickets screen reads from its count field.
     */
    fun setpostbuytickets(passcount: String, passid: String, customerId: String): LiveData<GetBuyticketResponse> =
        call(api.setpostbuytickets(passcount, passid, customerId, APP_ID))

    /**
     * The six caller values pass in order, followed by APP_ID.
     */
    fun setFeederPayment(
        lat: String, long: String, tripId: String, passengercount: String, vehicleId: String, customerId: String
    ): LiveData<ScannerdataResp> = call(api.setFeederPayment(lat, long, tripId, passengercount, vehicleId, customerId, APP_ID))

    /**
     * Its answer carries the sessionId and orderId that setFeederCustomerRechargeUpdate later
     * sends back.
     */
    fun setFeederCustomerRecharge(amount: String, customerId: String): LiveData<ParkRechargeResp> =
        call(api.setFeederCustomerRecharge(amount, customerId, APP_ID))

    /**
     * Takes the sessionId and orderId from an earlier setFeederCustomerRecharge answer, together
     * with the outcome and amount.
     */
    fun setFeederCustomerRechargeUpdate(
        transactionstatus: String, customerId: String, sessionId: String, orderId: String, amount: String
    ): LiveData<SimpleDataRes> =
        call(api.setFeederCustomerRechargeUpdate(transactionstatus, customerId, sessionId, orderId, amount, APP_ID))

    /**
     * Sends only the customerId; no APP_ID.
     */
    fun getFeederCustomerRechargePlan(customerId: String): LiveData<ParkRechargePlanResp> =
        call(api.getFeederCustomerRechargePlan(customerId))

    fun Vechicleassginstatus(customerId: String): LiveData<VehicleassignstatusResponseDTO> =
        call(api.getVechicleassginstatus(customerId, APP_ID))

    /**
     * This wrapper and VechicletripReassginstatus take the same arguments and share a response
     * type, but call different interface methods.
     */
    fun VechicleReassginstatus(reqId: String, branchId: String): LiveData<VehicleReassignstatusResponseDTO> =
        call(api.getVechicleReassginstatus(reqId, branchId, APP_ID))

    fun VechicletripReassginstatus(reqId: String, branchId: String): LiveData<VehicleReassignstatusResponseDTO> =
        call(api.getVechicletripReassginstatus(reqId, branchId, APP_ID))

    /**
     * Both ids are passed as given, followed by APP_ID.
     */
    fun logout(customerId: String, corpId: String): LiveData<SimpleResponseDTO> = call(api.logout(customerId, corpId, APP_ID))

    fun removeFavouritePlace(favId: String): LiveData<SimpleResponseDTO> = call(api.removeFavouritePlace(favId, APP_ID))

    /**
     * The seven place fields pass in the order declared here, then APP_ID.
     */
    fun insertFavourite(
        userid: String, placeid: String, formattedaddress: String, name: String, latitude: String, longitude: String, mode: String
    ): LiveData<InsertFavResponse> =
        call(api.insertFavourite(userid, placeid, formattedaddress, name, latitude, longitude, mode, APP_ID))

    /**
     * Returns the Couponresp type, which lives outside the model package.
     */
    fun MycouponList(id: String): LiveData<Couponresp> = call(api.MycouponList(id, APP_ID))

    fun updateProfile(customerid: String, firstname: String, lastname: String, email: String): LiveData<CommonUpdateResponse> =
        call(api.updateProfile(customerid, firstname, lastname, email, APP_ID))

    /**
     * The three arguments pass in order, then APP_ID.
     */
    fun tripHistory(bookedStatusType: String, customerId: String, requestType: String): LiveData<TripHistoryResponseV1DTO> =
        call(api.tripHistory(bookedStatusType, customerId, requestType, APP_ID))

    /**
     * This call takes a cancel reason; confirmCancelRide instead identifies the ride by driver and
     * request id.
     */
    fun cancelRide(customerid: String, bookingNo: String, cancelReason: String): LiveData<CancelResponseDTO> =
        call(api.cancelRide(customerid, bookingNo, cancelReason, APP_ID))

    fun confirmCancelRide(driverId: String, bookingReqId: String, customerId: String): LiveData<ConfirmcancelResponseDTO> =
        call(api.confirmCancelRide(driverId, bookingReqId, customerId, APP_ID))

    /**
     * Same endpoint family as sendInvoice, but a different interface method, argument order and
     * response type.
     */
    fun emailInvoice(customerId: String, bookingNo: String, emailId: String): LiveData<SimpleResponseDTO> =
        call(api.emailInvoice(customerId, bookingNo, emailId, APP_ID))

    fun tripDetails(customerId: String, historyId: String): LiveData<TripDetailsDTO> = call(api.tripDetails(customerId, historyId, APP_ID))

    fun SOSontrip(customerId: String, lat: String, lng: String): LiveData<OntriososResponse> = call(api.SOSontrip(customerId, lat, lng, APP_ID))

    fun checkPendingPayment(customerId: String): LiveData<PendingPaymentResponseDTO> = call(api.checkPendingPayment(customerId, APP_ID))

    /**
     * The content type is fixed to application/json, and params are copied into the
     * HashMap<String, Any?> the interface takes. No APP_ID is added.
     */
    fun getCardsPayment(apiversion: String, params: Map<String, Any>): LiveData<OrderPayResponse> =
        call(api.getCardsPayment("application/json", apiversion, HashMap<String, Any?>(params)))

    fun getSavedCard(phone: String): LiveData<SavedCardResponseDTO> = call(api.getSavedCard(phone, APP_ID))

    /**
     * The client credentials and version are passed straight through with no APP_ID, and the
     * answer is a list rather than a single object.
     */
    fun getCards(clientId: String, secret: String, version: String, customerId: String): LiveData<ArrayList<SavecardResponse>> =
        call(api.getCards(clientId, secret, version, customerId))

    /**
     * Same credential arguments as getCards, plus the id of the instrument to remove.
     */
    fun getDeleteCards(clientId: String, secret: String, version: String, customerId: String, instrumentsId: String): LiveData<DeletesavedcardResponse> =
        call(api.getDeleteCards(clientId, secret, version, customerId, instrumentsId))

    fun saveCard(customerId: String): LiveData<CheckSumResponse> = call(api.saveCard(customerId, APP_ID))

    /**
     * Passes the credentials, version, order and payment id unchanged; no APP_ID.
     */
    fun getPaymentApi(clientId: String, secret: String, version: String, orderId: String, cfPaymentId: String): LiveData<PaymentSuccessResponse> =
        call(api.getPaymentApi(clientId, secret, version, orderId, cfPaymentId))

    fun deleteSavedCard(phone: String, cardId: String): LiveData<SimpleResponseDTO> = call(api.deleteSavedCard(phone, cardId, APP_ID))

    fun trackDriver(driverId: String, customerId: String, bookingNo: String): LiveData<TrackDriverResponseDTO> =
        call(api.trackDriver(driverId, customerId, bookingNo, APP_ID))

    /**
     * Returns MutableLiveData, so a caller may also post its own value into the object it
     * receives.
     */
    fun couponValidation(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, customerId: String, couponCode: String, tripType: String
    ): MutableLiveData<CouponValidateResponse> =
        call(api.couponValidation(pickuplat, pickuplng, droplat, droplng, customerId, couponCode, tripType, APP_ID))

    /**
     * Sends only the two coordinate pairs plus APP_ID.
     */
    fun validateLocalTrip(pickuplat: String, pickuplng: String, droplat: String, droplng: String): LiveData<ValidateTripResponseDTO> =
        call(api.validateLocalTrip(pickuplat, pickuplng, droplat, droplng, APP_ID))

    /**
     * Every value, the key included, comes from the caller; radius stays an Int and no APP_ID is
     * added.
     */
    fun getPlacesResults(
        region: String, input: String, location: String, components: String, sensor: String, radius: Int, key: String
    ): LiveData<PlacesResponseDTO> = call(api.getPlacesResults(region, input, location, components, sensor, radius, key))

    /**
     * Calls getPlaceDeatils with PLACE_FIELDS inserted second and the session token moved last:
     * placeid, fields, key, sessiontoken.
     */
    fun getPlaceDetails(placeid: String, sessiontoken: String, key: String): LiveData<LocationGoogleResponse> =
        call(api.getPlaceDeatils(placeid, PLACE_FIELDS, key, sessiontoken))

    /**
     * APP_ID goes after pickupDropLocationFrom and before bannerId, not at the end; the fifteen
     * caller values keep their declared order around it.
     */
    fun getPriceLocal(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, isFavourite: String, pickupplace: String, dropplace: String, businessId: String,
        pickupDropLocationFrom: String, bannerId: String, agentId: String, agentBooking: String
    ): LiveData<LocalResponseDTO> = call(api.getPriceLocal(pickuplat, pickuplng, droplat, droplng, bookingType, customerId,
        couponCode, isFavourite, pickupplace, dropplace, businessId, pickupDropLocationFrom, APP_ID, bannerId, agentId, agentBooking))

    /**
     * It matches getPriceLocal plus advancebookingtime and travelType before APP_ID, and returns
     * the same LocalResponseDTO.
     */
    fun getAdvBookingPrice(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, isFavourite: String, pickupplace: String, dropplace: String, businessId: String,
        pickupDropLocationFrom: String, advancebookingtime: String, travelType: String, bannerId: String,
        agentId: String, agentBooking: String
    ): LiveData<LocalResponseDTO> = call(api.getAdvBookingPrice(pickuplat, pickuplng, droplat, droplng, bookingType, customerId,
        couponCode, isFavourite, pickupplace, dropplace, businessId, pickupDropLocationFrom, advancebookingtime, travelType,
        APP_ID, bannerId, agentId, agentBooking))

    /**
     * Cargo fares take no banner or agent arguments, so APP_ID is last; it returns MutableLiveData
     * like couponValidation.
     */
    fun getcargoPriceLocal(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, isFavourite: String, pickupplace: String, dropplace: String, businessId: String
    ): MutableLiveData<LocalCargoResponseDTO> = call(api.getcargoPriceLocal(pickuplat, pickuplng, droplat, droplng, bookingType,
        customerId, couponCode, isFavourite, pickupplace, dropplace, businessId, APP_ID))

    /**
     * The package fare has no drop point; APP_ID sits between businessId and bannerId.
     */
    fun getPricePackage(
        pickuplat: String, pickuplng: String, bookingType: String, customerId: String, couponCode: String,
        businessId: String, bannerId: String, agentId: String, agentBooking: String
    ): LiveData<PackageResponseDTO> = call(api.getPricePackage(pickuplat, pickuplng, bookingType, customerId, couponCode,
        businessId, APP_ID, bannerId, agentId, agentBooking))

    /**
     * It matches getPricePackage plus advancebookingtime and travelType before APP_ID.
     */
    fun getAdvancePricePackage(
        pickuplat: String, pickuplng: String, bookingType: String, customerId: String, couponCode: String, businessId: String,
        advancebookingtime: String, travelType: String, bannerId: String, agentId: String, agentBooking: String
    ): LiveData<PackageResponseDTO> = call(api.getAdvancePricePackage(pickuplat, pickuplng, bookingType, customerId, couponCode,
        businessId, advancebookingtime, travelType, APP_ID, bannerId, agentId, agentBooking))

    /**
     * Six caller values, then APP_ID last.
     */
    fun getcargoPricePackage(
        pickuplat: String, pickuplng: String, bookingType: String, customerId: String, couponCode: String, businessId: String
    ): LiveData<PackageCargoResponseDTO> =
        call(api.getcargoPricePackage(pickuplat, pickuplng, bookingType, customerId, couponCode, businessId, APP_ID))

    /**
     * Same arguments as getPriceOutStation without the agent pair, so APP_ID comes last.
     */
    fun getcargoPriceOutStation(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, businessId: String, vehicleCatId: String, pickupTime: String, dropTime: String
    ): LiveData<OutStationcargoResponseDTO> = call(api.getcargoPriceOutStation(pickuplat, pickuplng, droplat, droplng,
        bookingType, customerId, couponCode, businessId, vehicleCatId, pickupTime, dropTime, APP_ID))

    /**
     * APP_ID is placed after dropTime and before agentId and agentBooking.
     */
    fun getPriceOutStation(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, businessId: String, vehicleCatId: String, pickupTime: String, dropTime: String,
        agentId: String, agentBooking: String
    ): LiveData<OutStationResponseDTO> = call(api.getPriceOutStation(pickuplat, pickuplng, droplat, droplng, bookingType,
        customerId, couponCode, businessId, vehicleCatId, pickupTime, dropTime, APP_ID, agentId, agentBooking))

    /**
     * Calls getPriceOutStationRoundTrip with exactly the argument order of getPriceOutStation, but
     * yields a ConfirmRoundTripResponseDTO.
     */
    fun getPriceOutStationRoundConfirm(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, bookingType: String, customerId: String,
        couponCode: String, businessId: String, vehicleCatId: String, pickupTime: String, dropTime: String,
        agentId: String, agentBooking: String
    ): LiveData<ConfirmRoundTripResponseDTO> = call(api.getPriceOutStationRoundTrip(pickuplat, pickuplng, droplat, droplng,
        bookingType, customerId, couponCode, businessId, vehicleCatId, pickupTime, dropTime, APP_ID, agentId, agentBooking))

    /**
     * All 28 caller values pass positionally; bookanyoption stays a Boolean, and APP_ID is
     * inserted between it and bannerId. A reordering mistake here would send values under the
     * wrong form names without any compile error, since nearly all of them are Strings.
     */
    fun bookCab(
        bookingType: String, bookedBy: String, rideType: String, bookingtime: String, tripdays: String, dropTime: String,
        customerId: String, cabCat: String, price: String, actualprice: String, phone: String, paymode: String,
        coupon: String, couponid: String, packageId: String, source: String, destination: String, corporate: String,
        isFranchise: String, polylineRefId: String, surgePercentage: String, passengerMobileNumber: String,
        bookingEstimateId: String, bookanyoption: Boolean, bannerId: String, agentId: String, agentBooking: String,
        agentAmount: String
    ): LiveData<BookingResponseDTO> = call(api.bookCab(bookingType, bookedBy, rideType, bookingtime, tripdays, dropTime,
        customerId, cabCat, price, actualprice, phone, paymode, coupon, couponid, packageId, source, destination, corporate,
        isFranchise, polylineRefId, surgePercentage, passengerMobileNumber, bookingEstimateId, bookanyoption, APP_ID,
        bannerId, agentId, agentBooking, agentAmount))

    /**
     * The order changes on the way through: the interface receives rating, bookingNo, driverId,
     * then APP_ID.
     */
    fun updateRating(driverId: String, bookingNo: String, rating: String): LiveData<CommonUpdateResponse> =
        call(api.updateRating(rating, bookingNo, driverId, APP_ID))

    /**
     * Calls sendEmailInvoice with bookingNo first and customerId last, unlike emailInvoice.
     */
    fun sendInvoice(bookingNo: String, email: String, customerId: String): LiveData<CommonUpdateResponse> =
        call(api.sendEmailInvoice(bookingNo, email, customerId, APP_ID))

    fun cancelRequest(reqId: String, customerId: String): LiveData<CancelRequestResponse> = call(api.cancelRequest(reqId, customerId, APP_ID))

    /**
     * The body is converted to a plain String rather than a model; jsonData is passed through as
     * text.
     */
    fun countRequest(customer: String, jsonData: String): LiveData<String> = call(api.countRequest(customer, jsonData, APP_ID))

    /**
     * Sends the place id with APP_ID only.
     */
    fun placeApi(placeId: String): LiveData<PlaceIdResponse> = call(api.placeApi(placeId, APP_ID))

    /**
     * The six place values pass in order, then APP_ID.
     */
    fun savePlace(
        placeId: String, latitude: String, longitude: String, customerid: String, address: String, branchId: String
    ): LiveData<SavePlaceResponse> = call(api.savePlace(placeId, latitude, longitude, customerid, address, branchId, APP_ID))

    fun localPlace(place: String, branchId: String): LiveData<PlaceLatLogResponse> = call(api.localPlace(place, branchId, APP_ID))

    /**
     * The bundle is sent as a single String together with APP_ID.
     */
    fun payment(bundle: String): LiveData<PaymentResponse> = call(api.payment(bundle, APP_ID))

    fun paymentstatus(paymentstatus: String, bookingno: String): LiveData<PaymentResponse> =
        call(api.paymentstatus(paymentstatus, bookingno, APP_ID))

    /**
     * Takes no arguments and sends no APP_ID.
     */
    fun offerList(): LiveData<OfferListResponse> = call(api.offerList())

    /**
     * Takes no arguments and sends no APP_ID; categoriesIssuesList below does add one.
     */
    fun categoriesList(): LiveData<CategoriesRequestDTO> = call(api.categoriesList())

    fun categoriesIssuesList(categoryId: String): LiveData<IssuesCategoriesRequestDTO> = call(api.categoriesIssuesList(categoryId, APP_ID))

    /**
     * The customer and branch ids pass in order, then APP_ID.
     */
    fun MyTicketIssuesList(customerId: String, branchId: String): LiveData<MyTricketResponseDTO> =
        call(api.MyTicketIssuesList(customerId, branchId, APP_ID))

    /**
     * The customer id and both phone numbers pass as given, then APP_ID.
     */
    fun sharelocation(customerId: String, phoneI: String, phoneII: String): LiveData<ShareLocationResponseDTO> =
        call(api.sharelocation(customerId, phoneI, phoneII, APP_ID))

    fun CreateTricketIssuesList(customerId: String, issuesId: String, bookingNo: String, branchId: String): LiveData<TicketRequestDTO> =
        call(api.CreateTicketList(customerId, issuesId, bookingNo, branchId, APP_ID))

    /**
     * ticketId is an Int here and in PostMessagelist, while all other ids in this class are
     * Strings.
     */
    fun PostMessage(customerId: String, ticketId: Int, message: String, branchId: String): LiveData<PostmessageResponseDTO> =
        call(api.POstmessage(customerId, ticketId, message, branchId, APP_ID))

    fun PostMessagelist(ticketId: Int, branchId: String): LiveData<ChatMessageResponseDTO> =
        call(api.POstmessagelist(ticketId, branchId, APP_ID))

    /**
     * The customer and branch ids pass in order, then APP_ID.
     */
    fun supporthomelist(customerId: String, branchId: String): LiveData<SupportHomeResponseDTO> =
        call(api.supporthomelist(customerId, branchId, APP_ID))

    /**
     * Shared by every wrapper above, so changing a value here changes every request that sends it.
     */
    companion object {
        /** The host the ApiInterface paths name; relative paths resolve against it. */
        const val BASE_URL = "https://rides-dev.example/"
        /** Sent as app_id with every endpoint that asks for it. */
        const val APP_ID = "1"
        /** Sent as buildtype with sendotp. */
        const val BUILD_TYPE = "debug"
        /** The place-details fields requested from Google. */
        const val PLACE_FIELDS = "geometry,formatted_address,name"
    }
}
