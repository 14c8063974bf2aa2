/*
 * Gives screens in the home package one lifecycle-aware entry point for a long list of repository
 * calls: login, favourites, agents, park and feeder passes, trips, payments, pricing, booking and
 * support. Each method takes the caller's inputs and forwards them unchanged, in the same order,
 * to the single ApiRepository held in apiRepository. It then returns the LiveData that the
 * repository hands back. The class keeps no results, caches nothing and validates nothing, so
 * whoever observes the returned LiveData decides what to do with each response. The class itself
 * holds no state between calls. Any order between calls, such as requesting an OTP before logging
 * in with it, is left to the callers.
 */
package com.sylavel.fasttrackbooking1.fragments.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
import com.sylavel.fasttrackbooking1.other.ApiRepository

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Extending AndroidViewModel lets one instance outlive configuration changes of its owner. The
 * Application argument is only handed to the superclass and is not read anywhere else here.
 */
class ApiViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every method reads this field when it is called, not when the view model is built. Because
     * it is a public var, code outside the class could assign another ApiRepository, and all later
     * calls would go to that instance.
     */
    var apiRepository: ApiRepository

    /**
     * Runs once per view model, so every method on one ApiViewModel shares the same repository
     * object. A second ApiViewModel builds its own.
     */
    init {
        apiRepository = ApiRepository()
    }

    /**
     * The device string is passed through as given. This class keeps no reference to the returned
     * LiveData, so a caller that needs the result later must hold on to what it gets back.
     */
    fun checkVersion(device: String): LiveData<VersionCheckResponse> {
        return apiRepository.checkVersion(device)
    }

    /**
     * Forwards to the repository's sendOtp, which is spelled differently from this method. The
     * number is not trimmed or format-checked here.
     */
    fun sendOTP(mobileNumber: String): LiveData<SentOTPDTO> {
        return apiRepository.sendOtp(mobileNumber)
    }

    /**
     * All six parameters are Strings and are matched by position, so swapping two at a call site,
     * such as token and device_id, still compiles and sends wrong values. Keep the order in step
     * with ApiRepository.login.
     */
    fun login(
        mobile: String,
        otp: String,
        token: String,
        device: String,
        device_id: String,
        login_type: String
    ): LiveData<LoginResponseDTO> {
        return apiRepository.login(mobile, otp, token, device, device_id, login_type)
    }

    /**
     * Unlike login, this takes no OTP but adds the current latitude, longitude and app version.
     * The coordinates arrive as Strings, so their number format is set entirely by the caller.
     */
    fun FCMlogin(
        mobile: String,
        token: String,
        device: String,
        device_id: String,
        login_type: String,
        currentlat: String,
        currentlng: String,
        appversion: String
    ): LiveData<LoginResponseDTO> {
        return apiRepository.FCMlogin(
            mobile,
            token,
            device,
            device_id,
            login_type,
            currentlat,
            currentlng,
            appversion
        )
    }

    /**
     * Takes the same inputs as login minus the OTP and returns a CorporateLoginResponse instead of
     * a LoginResponseDTO.
     */
    fun corpLogin(
        mobile: String,
        token: String,
        device: String,
        device_id: String,
        login_type: String
    ): LiveData<CorporateLoginResponse> {
        return apiRepository.corpLogin(mobile, token, device, device_id, login_type)
    }

    /**
     * Shares its parameters and response type with gethomefavourites but calls a different
     * repository method. Swapping one for the other still compiles while hitting the other call.
     */
    fun getfavourites(
        customerID: String,
        currentlat: String,
        currentlng: String
    ): LiveData<FavPlaceResponseDTO> {
        return apiRepository.getfavourites(customerID, currentlat, currentlng)
    }

    /**
     * Needs only the branch id; no customer or location is sent.
     */
    fun getpopulardestinations(branchId: String): LiveData<PopularDestinationModel> {
        return apiRepository.getpopulardestinations(branchId)
    }

    /**
     * Same three inputs and FavPlaceResponseDTO as getfavourites, routed to the repository's
     * gethomefavourites.
     */
    fun gethomefavourites(
        customerID: String,
        currentlat: String,
        currentlng: String
    ): LiveData<FavPlaceResponseDTO> {
        return apiRepository.gethomefavourites(customerID, currentlat, currentlng)
    }

    /**
     * Sends only the coordinate pair, with no customer id, so the result depends on position alone
     * as far as this layer is concerned.
     */
    fun getnearbyvehicles(
        currentlat: String,
        currentlng: String
    ): LiveData<NearByVehiclesResponseDTO> {
        return apiRepository.getnearbyvehicles(currentlat, currentlng)
    }

    /**
     * The four strings go through in name, mobile, email, referral code order. An empty referral
     * code is passed on as is.
     */
    fun agentregister(
        agentname: String,
        agentmobile: String,
        agentemailid: String,
        referralcode: String
    ): LiveData<AgentRegisterModel> {
        return apiRepository.agentregister(agentname, agentmobile, agentemailid, referralcode)
    }

    /**
     * Carries both bank account fields and a UPI id, plus paymentType, in one call of eleven
     * positional Strings. Nothing here checks which group is filled. agentpancard and
     * agentpassbook are plain Strings here, not file parts.
     */
    fun agentaddbank(
        agentid: String,
        bankname: String,
        branchname: String,
        beneficiaryname: String,
        acnumber: String,
        ifsccode: String,
        autowithdrawalfrequency: String,
        agentpancard: String,
        agentpassbook: String,
        upiid: String,
        paymentType: String
    ): LiveData<AgentBankDetailsRes> {
        return apiRepository.agentaddbank(
            agentid,
            bankname,
            branchname,
            beneficiaryname,
            acnumber,
            ifsccode,
            autowithdrawalfrequency,
            agentpancard,
            agentpassbook,
            upiid,
            paymentType
        )
    }

    /**
     * Returns the agent's stored bank and UPI entries as one Agentbankupidetailslist.
     */
    fun agentbankupilist(
        agentid: String
    ): LiveData<Agentbankupidetailslist> {
        return apiRepository.agentbankupilist(agentid)
    }

    /**
     * Sends an agent id and a preference type, and answers with the generic SimpleDataRes used by
     * several other calls in this class.
     */
    fun setprimarybankupiapi(
        agentid: String,
        preferencetype: String
    ): LiveData<SimpleDataRes> {
        return apiRepository.setprimarybankupiapi(agentid, preferencetype)
    }


    /**
     * Takes a parameter named customerid, yet returns AgentDetailsRes; the value is forwarded
     * unchanged.
     */
    fun agentdetails(
        customerid: String
    ): LiveData<AgentDetailsRes> {
        return apiRepository.agentdetails(customerid)
    }

    /**
     * The list holds the file parts, and the map supplies the text parts that go with them in the
     * same multipart request.
     */
    fun agentdocumentupload(
        fileToDriverphotoUpload: ArrayList<MultipartBody.Part>,
        hashMap: java.util.HashMap<String, RequestBody>
    ): LiveData<ImageuploadRes> {
        return apiRepository.agentdocumentupload(fileToDriverphotoUpload, hashMap)
    }

    /**
     * Forwards to the repository's getAdImages, whose name is capitalised differently from this
     * method.
     */
    fun getadImages(
        customerID: String,
        currentlat: String,
        currentlng: String
    ): LiveData<AdImagesResponseDTO> {
        return apiRepository.getAdImages(customerID, currentlat, currentlng)
    }

    /**
     * Forwards to getcloseAdbanner with the customer id first and the banner id second.
     */
    fun getcloseadbanner(
        customerID: String,
        bannerID: String
    ): LiveData<CloseAdbannerResponseDTO> {
        return apiRepository.getcloseAdbanner(customerID, bannerID)
    }

    /**
     * Like agentdocumentupload, but the map's values may be null and it returns SimpleDataRes
     * instead of ImageuploadRes.
     */
    fun documentupload(
        fileToDriverphotoUpload: ArrayList<MultipartBody.Part>,
        hashMap: java.util.HashMap<String, RequestBody?>
    ): LiveData<SimpleDataRes> {
        return apiRepository.documentupload(fileToDriverphotoUpload, hashMap)
    }

    /**
     * Takes a single customer id and returns ParkCompanyResponse.
     */
    fun getparkcompanydata(customer_id: String): LiveData<ParkCompanyResponse> {
        return apiRepository.getparkcompanydata(customer_id)
    }

    /**
     * The six Strings are positional, and the three ids (parkId, companyId, customerId) sit next
     * to each other, so swapping them would compile.
     */
    fun setFeederCustomerRegister(
        name: String,
        mobNo: String,
        email: String,
        parkId: String,
        companyId: String,
        customerId: String
    ): LiveData<ParkregisterResp> {
        return apiRepository.setFeederCustomerRegister(
            name,
            mobNo,
            email,
            parkId,
            companyId,
            customerId
        )
    }

    /**
     * Despite the set prefix, this takes only a customer id and returns a
     * FeederservicepasslistRes.
     */
    fun setbuytickets(customerId: String): LiveData<FeederservicepasslistRes> {
        return apiRepository.setbuytickets(customerId)
    }

    /**
     * Takes the pass count as a String, so any numeric conversion happens outside this class. The
     * order is count, pass id, customer id.
     */
    fun setpostbuytickets(
        passcount: String,
        passid: String,
        customerId: String
    ): LiveData<GetBuyticketResponse> {
        return apiRepository.setpostbuytickets(passcount, passid, customerId)
    }

    /**
     * Sends a position as lat and long Strings, plus trip, passenger count, vehicle and customer
     * ids, and returns ScannerdataResp.
     */
    fun setFeederPayment(
        lat: String,
        long: String,
        trip_id: String,
        passengercount: String,
        vehicle_id: String,
        customerId: String
    ): LiveData<ScannerdataResp> {
        return apiRepository.setFeederPayment(
            lat,
            long,
            trip_id,
            passengercount,
            vehicle_id,
            customerId
        )
    }

    /**
     * The amount is a String and goes through untouched, so its formatting is decided by the
     * caller.
     */
    fun setFeederCustomerRecharge(
        amount: String,
        customerId: String
    ): LiveData<ParkRechargeResp> {
        return apiRepository.setFeederCustomerRecharge(amount, customerId)
    }

    /**
     * Reports a recharge outcome using transaction status, customer, session and order ids, and
     * the amount, in that order. It answers with the shared SimpleDataRes.
     */
    fun setFeederCustomerRechargeUpdate(
        transactionstatus: String,
        customerId: String,
        sessionId: String,
        orderId: String,
        amount: String
    ): LiveData<SimpleDataRes> {
        return apiRepository.setFeederCustomerRechargeUpdate(
            transactionstatus,
            customerId,
            sessionId,
            orderId,
            amount
        )
    }

    /**
     * Needs only the customer id and returns ParkRechargePlanResp.
     */
    fun getFeederCustomerRechargePlan(customerId: String): LiveData<ParkRechargePlanResp> {
        return apiRepository.getFeederCustomerRechargePlan(customerId)
    }

    /**
     * Forwards to the repository's Vechicleassginstatus; the name differs in case and prefix.
     * Renaming either side means updating this call.
     */
    fun getVechicleassginstatus(customerID: String): LiveData<VehicleassignstatusResponseDTO> {
        return apiRepository.Vechicleassginstatus(customerID)
    }

    /**
     * Same signature and response type as getripVechicleReassginstatus but targets
     * VechicleReassginstatus. The two methods differ only in which repository method they call.
     */
    fun getVechicleReassginstatus(regID: String, branchID: String): LiveData<VehicleReassignstatusResponseDTO> {
        return apiRepository.VechicleReassginstatus(regID, branchID)
    }

    /**
     * Same inputs as getVechicleReassginstatus, routed to VechicletripReassginstatus instead.
     */
    fun getripVechicleReassginstatus(regID: String, branchID: String): LiveData<VehicleReassignstatusResponseDTO> {
        return apiRepository.VechicletripReassginstatus(regID, branchID)
    }

    /**
     * Sends both the customer id and a corporate customer id. The caller must supply the second
     * even when it has nothing to put there.
     */
    fun logout(customerID: String, customer_corp_id: String): LiveData<SimpleResponseDTO> {
        return apiRepository.logout(customerID, customer_corp_id)
    }

    /**
     * Removes by favourite id alone, with no customer id alongside it.
     */
    fun removeFavouritePlace(fav_id: String): LiveData<SimpleResponseDTO> {
        return apiRepository.removeFavouritePlace(fav_id)
    }

    /**
     * Seven positional Strings. Latitude and longitude sit next to each other, so reversing them
     * would compile and change the saved place.
     */
    fun insertFavourite(
        userid: String,
        placeid: String,
        formattedaddress: String,
        name: String,
        latitude: String,
        longitude: String,
        mode: String
    ): LiveData<InsertFavResponse> {
        return apiRepository.insertFavourite(
            userid,
            placeid,
            formattedaddress,
            name,
            latitude,
            longitude,
            mode
        )
    }

    /**
     * Forwards to MycouponList, whose name is capitalised differently from this method.
     */
    fun mycouponList(customerID: String): LiveData<Couponresp> {
        return apiRepository.MycouponList(customerID)
    }

    /**
     * Sends first name, last name and email as separate Strings. Nothing here checks the email.
     */
    fun updateProfile(
        customerid: String,
        firstname: String,
        lastname: String,
        email: String
    ): LiveData<CommonUpdateResponse> {
        return apiRepository.updateProfile(customerid, firstname, lastname, email)
    }

    /**
     * Filters by booked_status_type and request_type around the customer id. Both filters are
     * plain Strings, so which values are accepted is decided outside this class.
     */
    fun tripHistory(
        booked_status_type: String,
        customer_id: String,
        request_type: String
    ): LiveData<TripHistoryResponseV1DTO> {
        return apiRepository.tripHistory(booked_status_type, customer_id, request_type)
    }

    /**
     * Sends the customer, booking number and a free-text reason. It returns CancelResponseDTO, a
     * different type from the ConfirmcancelResponseDTO of confirmCancelRide.
     */
    fun cancelRide(
        customerid: String,
        booking_no: String,
        cancelReason: String
    ): LiveData<CancelResponseDTO> {
        return apiRepository.cancelRide(customerid, booking_no, cancelReason)
    }

    /**
     * Identifies the booking by driver id and booking request id, where cancelRide uses a booking
     * number.
     */
    fun confirmCancelRide(
        driver_id: String,
        booking_req_id: String,
        customer_id: String
    ): LiveData<ConfirmcancelResponseDTO> {
        return apiRepository.confirmCancelRide(driver_id, booking_req_id, customer_id)
    }

    /**
     * Orders its arguments customer, booking, email, while sendInvoice uses booking, email,
     * customer. Check which one a call site uses before reordering arguments.
     */
    fun emailInvoice(
        customer_id: String, booking_no: String, emailId: String
    ): LiveData<SimpleResponseDTO> {
        return apiRepository.emailInvoice(customer_id, booking_no, emailId)
    }

    /**
     * Looks up a single trip by history id for the given customer.
     */
    fun tripDetails(customer_id: String, history_id: String): LiveData<TripDetailsDTO> {
        return apiRepository.tripDetails(customer_id, history_id)
    }


    /**
     * Sends the customer id with the current latitude and longitude as Strings.
     */
    fun SOSontrip(
        customer_id: String,
        currentlat: String,
        currentlng: String
    ): LiveData<OntriososResponse> {
        return apiRepository.SOSontrip(customer_id, currentlat, currentlng)
    }

    /**
     * Takes only the customer id and returns PendingPaymentResponseDTO.
     */
    fun checkPendingPayment(customer_id: String): LiveData<PendingPaymentResponseDTO> {
        return apiRepository.checkPendingPayment(customer_id)
    }

    /**
     * The params map is handed over as is, with values of any type. Keys and value types are fixed
     * only by what the repository does with them.
     */
    fun getCardsPayment(
        apiversion: String,
        params: Map<String, Any>
    ): LiveData<OrderPayResponse> {
        return apiRepository.getCardsPayment(apiversion, params)
    }

    /**
     * Looks up saved cards by phone number and returns SavedCardResponseDTO.
     */
    fun getSavedCard(phone: String): LiveData<SavedCardResponseDTO> {
        return apiRepository.getSavedCard(phone)
    }

    /**
     * Forwards to getCards and is the only method here whose LiveData carries a list,
     * ArrayList<SavecardResponse>, rather than a single response object.
     */
    fun getCard(
        clientId: String,
        clientsecret: String,
        version: String,
        phone: String,
    ): LiveData<ArrayList<SavecardResponse>> {
        return apiRepository.getCards(clientId, clientsecret, version, phone)
    }

    /**
     * Passes client id, client secret, version, phone and instrument id in that order.
     * deleteSavedCard is a separate delete that takes only a phone and card id.
     */
    fun getDeleteCards(
        clientId: String,
        clientsecret: String,
        version: String,
        phone: String,
        instrumentsid: String
    ): LiveData<DeletesavedcardResponse> {
        return apiRepository.getDeleteCards(clientId, clientsecret, version, phone, instrumentsid)
    }

    /**
     * Despite its name, this returns a CheckSumResponse built from the customer id alone.
     */
    fun saveCard(customer_id: String): LiveData<CheckSumResponse> {
        return apiRepository.saveCard(customer_id)
    }

    /**
     * Forwards to getPaymentApi; only the names differ. The order id and cfPaymentId are its last
     * two arguments.
     */
    fun requestpaymentapi(
        clientId: String,
        clientscrp: String,
        appversion: String,
        oderID: String,
        cfPaymentId: String
    ): LiveData<PaymentSuccessResponse> {
        return apiRepository.getPaymentApi(clientId, clientscrp, appversion, oderID, cfPaymentId)
    }

    /**
     * Takes the phone number and card id and returns the shared SimpleResponseDTO.
     */
    fun deleteSavedCard(phone: String, cardId: String): LiveData<SimpleResponseDTO> {
        return apiRepository.deleteSavedCard(phone, cardId)
    }

    /**
     * Needs driver, customer and booking number together, in that order.
     */
    fun trackDriver(
        driver_id: String,
        customer_id: String,
        booking_no: String
    ): LiveData<TrackDriverResponseDTO> {
        return apiRepository.trackDriver(driver_id, customer_id, booking_no)
    }

    /**
     * Returns MutableLiveData rather than LiveData, so any holder of the result can also post
     * values into it. Pickup and drop coordinates are four adjacent Strings.
     */
    fun couponValidation(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        customer_id: String,
        coupon_code: String,
        trip_type: String
    ): MutableLiveData<CouponValidateResponse> {
        return apiRepository.couponValidation(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            customer_id,
            coupon_code,
            trip_type
        )
    }

    /**
     * Sends the pickup and drop coordinates only, without a customer or booking type.
     */
    fun validateLocalTrip(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String
    ): LiveData<ValidateTripResponseDTO> {
        return apiRepository.validateLocalTrip(pickuplat, pickuplng, droplat, droplng)
    }

    /**
     * radius is the only Int here, and the Places key is passed on every call instead of being
     * held by this class. The argument order must match the repository exactly.
     */
    fun getPlacesResults(
        region: String,
        input: String,
        location: String,
        components: String,
        sensor: String,
        radius: Int,
        googlekey: String,
    ): LiveData<PlacesResponseDTO> {
        return apiRepository.getPlacesResults(region, input, location, components, sensor, radius,
            googlekey)
    }

    /**
     * Sends the place id with a session token and the key, returning LocationGoogleResponse.
     */
    fun getPlaceDetails(
        placeid: String,
        sessiontoken: String,
        googlekey: String
    ): LiveData<LocationGoogleResponse> {
        return apiRepository.getPlaceDetails(placeid, sessiontoken, googlekey)
    }

    /**
     * Fifteen positional Strings, including coupon, favourite flag, place names, business, banner
     * and agent fields. Any empty value is forwarded unchanged rather than dropped.
     */
    fun getPriceLocal(
        pickuplat: String, pickuplng: String, droplat: String, droplng: String, booking_type: String,
        customer_id: String, coupon_code: String, isFavourite: String, pickupplace: String,
        dropplace: String, business_id: String, pickup_drop_location_from: String, bannerId: String,
        agent_id: String, agent_booking: String
    ): LiveData<LocalResponseDTO> {

        return apiRepository.getPriceLocal(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            booking_type,
            customer_id,
            coupon_code,
            isFavourite,
            pickupplace,
            dropplace,
            business_id,
            pickup_drop_location_from, bannerId, agent_id, agent_booking
        )
    }

    /**
     * Takes the same first twelve inputs as getPriceLocal, then adds advancebookingtime and
     * travel_type before the banner and agent fields. It returns the same LocalResponseDTO.
     */
    fun getAdvBookingPrice(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        isFavourite: String,
        pickupplace: String,
        dropplace: String,
        business_id: String,
        pickup_drop_location_from: String,
        advancebookingtime: String,
        travel_type: String,
        bannerID: String,
        agent_id: String, agent_booking: String
    ): LiveData<LocalResponseDTO> {
        return apiRepository.getAdvBookingPrice(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            booking_type,
            customer_id,
            coupon_code,
            isFavourite,
            pickupplace,
            dropplace,
            business_id,
            pickup_drop_location_from, advancebookingtime, travel_type, bannerID, agent_id,
            agent_booking
        )
    }

    /**
     * Like getPriceLocal without the pickup_drop_location_from, banner and agent fields, and it
     * returns MutableLiveData so holders can post values into it.
     */
    fun getcargoPriceLocal(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        isFavourite: String,
        pickupplace: String,
        dropplace: String,
        business_id: String
    ): MutableLiveData<LocalCargoResponseDTO> {
        return apiRepository.getcargoPriceLocal(
            pickuplat, pickuplng, droplat, droplng, booking_type, customer_id, coupon_code,
            isFavourite, pickupplace, dropplace, business_id
        )
    }

    /**
     * Takes only a pickup point and no drop point, along with booking, coupon, business, banner
     * and agent fields.
     */
    fun getPricePackage(
        pickuplat: String,
        pickuplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String,
        bannerID: String,
        agent_id: String,
        agent_booking: String
    ): LiveData<PackageResponseDTO> {
        return apiRepository.getPricePackage(
            pickuplat,
            pickuplng,
            booking_type,
            customer_id,
            coupon_code,
            business_id,
            bannerID, agent_id, agent_booking
        )
    }

    /**
     * Takes the package inputs plus advancebookingtime and travel_type, inserted before bannerID.
     */
    fun getAdvancePricePackage(
        pickuplat: String,
        pickuplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String,
        advancebookingtime: String,
        travel_type: String,
        bannerID: String,
        agent_id: String, agent_booking: String
    ): LiveData<PackageResponseDTO> {
        return apiRepository.getAdvancePricePackage(
            pickuplat, pickuplng, booking_type, customer_id, coupon_code, business_id,
            advancebookingtime, travel_type, bannerID, agent_id, agent_booking
        )
    }

    /**
     * Takes the package inputs without banner or agent fields and returns PackageCargoResponseDTO.
     */
    fun getcargoPricePackage(
        pickuplat: String,
        pickuplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String
    ): LiveData<PackageCargoResponseDTO> {
        return apiRepository.getcargoPricePackage(
            pickuplat,
            pickuplng,
            booking_type,
            customer_id,
            coupon_code,
            business_id
        )
    }

    /**
     * Matches getPriceOutStation up to dropTime but takes no agent fields.
     */
    fun getcargoPriceOutStation(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String,
        vehicle_cat_id: String,
        pickupTime: String,
        dropTime: String
    ): LiveData<OutStationcargoResponseDTO> {
        return apiRepository.getcargoPriceOutStation(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            booking_type,
            customer_id,
            coupon_code,
            business_id,
            vehicle_cat_id,
            pickupTime,
            dropTime
        )
    }

    /**
     * pickupTime and dropTime are Strings, so their format is entirely up to the caller. The agent
     * fields come last.
     */
    fun getPriceOutStation(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String,
        vehicle_cat_id: String,
        pickupTime: String,
        dropTime: String,
        agent_id: String, agent_booking: String
    ): LiveData<OutStationResponseDTO> {
        return apiRepository.getPriceOutStation(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            booking_type,
            customer_id,
            coupon_code,
            business_id,
            vehicle_cat_id,
            pickupTime,
            dropTime, agent_id, agent_booking
        )
    }

    /**
     * Takes exactly the same thirteen inputs as getPriceOutStation but returns
     * ConfirmRoundTripResponseDTO. Which method a screen calls decides the response type.
     */
    fun getPriceOutStationRoundConfirm(
        pickuplat: String,
        pickuplng: String,
        droplat: String,
        droplng: String,
        booking_type: String,
        customer_id: String,
        coupon_code: String,
        business_id: String,
        vehicle_cat_id: String,
        pickupTime: String,
        dropTime: String,
        agent_id: String, agent_booking: String
    ): LiveData<ConfirmRoundTripResponseDTO> {
        return apiRepository.getPriceOutStationRoundConfirm(
            pickuplat,
            pickuplng,
            droplat,
            droplng,
            booking_type,
            customer_id,
            coupon_code,
            business_id,
            vehicle_cat_id,
            pickupTime,
            dropTime, agent_id, agent_booking
        )
    }

    /**
     * Twenty-eight positional arguments. bookanyoption, the 24th, is the only Boolean; all the
     * others are Strings, so a misplaced String argument still compiles. Keep the order in step
     * with ApiRepository.bookCab.
     */
    fun bookCab(
        booking_type: String,
        booked_by: String,
        ride_type: String,
        bookingtime: String,
        tripdays: String,
        dropTime: String,
        customer_id: String,
        cab_cat: String,
        price: String,
        actualprice: String,
        phone: String,
        paymode: String,
        coupon: String,
        couponid: String,
        package_id: String,
        source: String,
        destination: String,
        corporate: String,
        isFranchise: String,
        polyline_ref_id: String,
        surgePercentage: String,
        passenger_mobile_number: String,
        booking_estimate_id: String,
        bookanyoption: Boolean,
        bannerID: String,
        agentid: String,
        agentbooking: String,
        agentamount: String
    ): LiveData<BookingResponseDTO> {
        return apiRepository.bookCab(
            booking_type,
            booked_by,
            ride_type,
            bookingtime,
            tripdays,
            dropTime,
            customer_id,
            cab_cat,
            price,
            actualprice,
            phone,
            paymode,
            coupon,
            couponid,
            package_id,
            source,
            destination,
            corporate,
            isFranchise,
            polyline_ref_id,
            surgePercentage,
            passenger_mobile_number,
            booking_estimate_id,
            bookanyoption,
            bannerID, agentid, agentbooking,
            agentamount
        )
    }

    /**
     * The rating is a String, so its range is not checked here.
     */
    fun updateRating(
        driverId: String,
        bookingNo: String,
        rating: String
    ): LiveData<CommonUpdateResponse> {
        return apiRepository.updateRating(driverId, bookingNo, rating)
    }

    /**
     * Orders its arguments booking, email, customer, unlike emailInvoice. It returns
     * CommonUpdateResponse.
     */
    fun sendInvoice(
        bookingNo: String,
        email: String,
        customerId: String
    ): LiveData<CommonUpdateResponse> {
        return apiRepository.sendInvoice(bookingNo, email, customerId)
    }

    /**
     * Cancels by request id rather than by booking number.
     */
    fun cancelRequest(reqId: String, customerId: String): LiveData<CancelRequestResponse> {
        return apiRepository.cancelRequest(reqId, customerId)
    }

    /**
     * json_data is a String passed straight through, and the result is a raw String LiveData
     * rather than a typed response.
     */
    fun countRequest(customer: String, json_data: String): LiveData<String> {
        return apiRepository.countRequest(customer, json_data)
    }

    /**
     * Takes only a place id, with no key or session token, unlike getPlaceDetails.
     */
    fun placeApi(placeId: String): LiveData<PlaceIdResponse> {
        return apiRepository.placeApi(placeId)
    }

    /**
     * Six positional Strings. Latitude and longitude sit next to each other, so reversing them
     * would compile.
     */
    fun savePlace(
        placeId: String,
        latitude: String,
        longitude: String,
        customerid: String,
        address: String,
        branchId: String
    ): LiveData<SavePlaceResponse> {
        return apiRepository.savePlace(
            placeId,
            latitude,
            longitude,
            customerid,
            address,
            branchId
        )
    }

    /**
     * Looks up a place name within a branch and returns PlaceLatLogResponse.
     */
    fun localPlace(place: String, branchId: String): LiveData<PlaceLatLogResponse> {
        return apiRepository.localPlace(place, branchId)
    }

    /**
     * The whole payment payload arrives as one String named bundle and is forwarded without
     * parsing.
     */
    fun payment(bundle: String): LiveData<PaymentResponse> {
        return apiRepository.payment(bundle)
    }

    /**
     * Sends the status first and the booking number second.
     */
    fun paymentstatus(paymentstatus: String, bookingno: String): LiveData<PaymentResponse> {
        return apiRepository.paymentstatus(paymentstatus, bookingno)
    }

    /**
     * Takes no arguments; the same request is made whoever calls it.
     */
    fun offerList(): LiveData<OfferListResponse> {
        return apiRepository.offerList()
    }

    fun categoriesList(): LiveData<CategoriesRequestDTO> {
        return apiRepository.categoriesList()
    }

    /**
     * Fetches issues for the category id chosen from categoriesList.
     */
    fun categoriesIssuesList(categoryID: String): LiveData<IssuesCategoriesRequestDTO> {
        return apiRepository.categoriesIssuesList(categoryID)
    }

    /**
     * Forwards to MyTicketIssuesList, whose name is capitalised differently from this method.
     */
    fun myTicketIssuesList(customerID: String, branchId: String): LiveData<MyTricketResponseDTO> {
        return apiRepository.MyTicketIssuesList(customerID, branchId)
    }

    /**
     * Takes two phone numbers as separate Strings; neither is checked here.
     */
    fun sharelocation(
        customerID: String,
        phonenoI: String,
        phonenoII: String
    ): LiveData<ShareLocationResponseDTO> {
        return apiRepository.sharelocation(customerID, phonenoI, phonenoII)
    }

    /**
     * Forwards to CreateTricketIssuesList with the customer, issue, booking and branch ids in that
     * order.
     */
    fun createIssuesTicketList(
        customerID: String,
        IssuesId: String,
        BookingNo: String,
        branchID: String
    ): LiveData<TicketRequestDTO> {
        return apiRepository.CreateTricketIssuesList(customerID, IssuesId, BookingNo, branchID)
    }

    /**
     * ticketId is an Int here and in PostMessagelist, while the other ids in this class are
     * Strings.
     */
    fun PostMessage(
        customerID: String,
        ticketId: Int,
        Message: String,
        branchID: String
    ): LiveData<PostmessageResponseDTO> {
        return apiRepository.PostMessage(customerID, ticketId, Message, branchID)
    }

    /**
     * Loads the chat messages for one ticket in a branch.
     */
    fun PostMessagelist(ticketId: Int, branchID: String): LiveData<ChatMessageResponseDTO> {
        return apiRepository.PostMessagelist(ticketId, branchID)
    }

    /**
     * Needs both the customer and the branch id and returns SupportHomeResponseDTO.
     */
    fun supporthomelist(customerID: String, branchID: String): LiveData<SupportHomeResponseDTO> {
        return apiRepository.supporthomelist(customerID, branchID)
    }
}
