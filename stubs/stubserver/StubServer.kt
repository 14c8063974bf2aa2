// Stand-in of the app's server (rides-dev.example/.../version2.1.8.5/<endpoint>) and of the Cashfree order
// calls (/pg/...), for local runs and tests. It keeps everything in memory and computes each answer from the
// request and its state; its fixed data (parks, companies, feeder vehicles, plans, passes, vehicle categories and
// rates, packages, coupons, support contacts, pending cancellation charges by mobile) is the classpath resource
// /stubserver/stub-data.json.
// App endpoints answer HTTP 200 with the outcome in the JSON ("success"/"failed", or statuscode "200"/other);
// the ticket and feeder status pages are HTML; unknown paths answer 404.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class StubServer private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    /** The SMS outbox: the last OTP sent to a mobile, which a user would read off the phone. */
    fun sentOtp(mobile: String): String? = synchronized(this) { otps[mobile] }

    /** Moves the stand-in's clock forward, as if the days had passed. */
    fun passDays(days: Long) = synchronized(this) { daysPassed += days }

    /** Takes a park off the list the app is sent, as if it had closed; its customers keep it as their park. */
    fun closePark(parkId: String) = synchronized(this) { closedParks += parkId }

    private class Customer(val id: String, val mobile: String) {
        /** Empty until the customer has applied as an agent (AgentApply). */
        var agentId = ""
        var name = ""
        var email = ""
        var parkId = ""
        var companyId = ""
        var feederRegistered = false
        var wallet = 0.0
        val trips = ArrayList<Map<String, Any?>>()
        val passes = HashMap<String, Pair<Int, LocalDateTime>>()
        val couponUses = HashMap<String, Int>()
        /** Charge for an earlier cancelled ride, still to pay; the next booking settles it. */
        var cancelCharge = 0.0
    }

    private class Document(val id: String, val ownerId: String, val type: String, val hasFile: Boolean)

    /**
     * Saved payout details; days is the auto withdrawal period. Documents numbered below reverifyFrom
     * predate a change of approved details and must be uploaded again.
     */
    private class Payout(
        val fields: Map<String, String>, val documentIds: List<String>, val days: Long, val reverifyFrom: Int
    )

    private class Earning(val at: LocalDateTime, val amount: Double) {
        var paidOut = false
    }

    private class Withdrawal(val at: LocalDateTime, val amount: Double, val to: String)

    private class Order(
        val orderId: String, val sessionId: String, val customerId: String, val amount: Double
    ) {
        var status = "pending"
        var cfPaymentId: String? = null
    }

    private class Request(val method: String, val path: String, val fields: Map<String, String>) {
        fun f(name: String) = fields[name]?.trim() ?: ""
    }

    private val gson = Gson()
    private val random = SecureRandom()
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val data: JsonObject = StubServer::class.java.getResourceAsStream("/stubserver/stub-data.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

    private val otps = HashMap<String, String>()
    private val customersByMobile = HashMap<String, Customer>()
    private val customers = HashMap<String, Customer>()
    private val customersByAgent = HashMap<String, Customer>()
    private val documents = HashMap<String, Document>()
    private val bankPayouts = HashMap<String, Payout>()
    private val upiPayouts = HashMap<String, Payout>()
    private val earnings = HashMap<String, ArrayList<Earning>>()
    private val withdrawals = HashMap<String, ArrayList<Withdrawal>>()
    private val orders = HashMap<String, Order>()
    private val ticketExpiry = HashMap<String, LocalDateTime>()
    private val freeVehicles = HashMap<String, Int>()
    private var nextCustomer = 1001
    private var nextAgent = 5001
    private var nextDocument = 9001
    private var nextOrder = 1
    private var nextTransaction = 1
    private var nextRequest = 70001
    private var nextCfPayment = 880001
    private var daysPassed = 0L
    private val closedParks = HashSet<String>()

    init {
        for (c in categories()) freeVehicles[c.str("categoryId")] = c.get("vehicles").asInt
    }

    companion object {
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val stub = StubServer(http)
            http.createContext("/") { exchange -> stub.handle(exchange) }
            http.start()
            return stub
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private fun handle(exchange: HttpExchange) {
        try {
            val request = read(exchange)
            val (code, body) = synchronized(this) { route(request) }
            val bytes = (body as? String ?: gson.toJson(body)).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", (if (body is String) "text/html" else "application/json") + "; charset=utf-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    private fun read(exchange: HttpExchange): Request {
        val fields = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.let { fields.putAll(parseForm(it)) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                fields.putAll(parseForm(String(body, Charsets.UTF_8)))
            type.startsWith("multipart/") -> fields.putAll(parseMultipart(type, body))
            type.startsWith("application/json") && body.isNotEmpty() -> {
                val json = JsonParser.parseString(String(body, Charsets.UTF_8))
                if (json.isJsonObject) for ((k, v) in json.asJsonObject.entrySet()) {
                    fields[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                }
            }
        }
        return Request(exchange.requestMethod, exchange.requestURI.path, fields)
    }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    /** Text parts become fields; a file part becomes the field "<name>" = "file:<filename>". */
    private fun parseMultipart(type: String, body: ByteArray): Map<String, String> {
        val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
        val out = LinkedHashMap<String, String>()
        if (boundary.isEmpty()) return out
        val text = String(body, Charsets.ISO_8859_1)
        for (chunk in text.split("--$boundary")) {
            if (chunk.startsWith("--") || chunk.isBlank()) continue
            val part = chunk.removePrefix("\r\n").removeSuffix("\r\n")
            val split = part.indexOf("\r\n\r\n")
            if (split < 0) continue
            val headers = part.substring(0, split)
            val content = part.substring(split + 4)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: continue
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            out[name] = if (filename != null) "file:$filename"
            else String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
        return out
    }

    private fun route(r: Request): Pair<Int, Any> {
        val segments = r.path.split('/').filter { it.isNotEmpty() }
        if (segments.firstOrNull() == "pg") return cashfree(r, segments)
        val answer: Map<String, Any?> = when (segments.lastOrNull()) {
            "sendotp" -> sendOtp(r)
            "login" -> login(r)
            "AgentApply" -> agentApply(r)
            "AgentDetails" -> agentDetails(r)
            "AgentBankDetails" -> agentBankDetails(r)
            "uploadDocument" -> uploadDocument(r)
            "setFeederUploadDocument" -> feederUploadDocument(r)
            "getParkCompanyData" -> parkCompanyData(r)
            "setFeederCustomerRegister" -> feederRegister(r)
            "setFeederPayment" -> feederPayment(r)
            "getFeederCustomerRechargePlan" -> rechargePlans()
            "setFeederCustomerRecharge" -> recharge(r)
            "setFeederCustomerRechargeUpdate" -> rechargeUpdate(r)
            "getprice" -> price(r)
            "couponcodevalidation" -> couponValidation(r)
            "bookaride" -> bookRide(r)
            "FeederservicePasslist" -> passList(r)
            "getFeederserviceBuyticket" -> buyPass(r)
            "ticketpage" -> return ticketPage(r)
            "feederstatuspage" -> return statusPage(r)
            else -> return 404 to mapOf("status" to "failed", "message" to "Unknown endpoint ${r.path}")
        }
        return 200 to answer
    }

    // ---------------------------------------------------------------- helpers

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.num(name: String): Double = get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
    private fun array(name: String): List<JsonObject> = (data.get(name) as JsonArray).map { it.asJsonObject }
    private fun categories() = array("vehicleCategories")
    private fun support() = data.getAsJsonObject("support")

    private fun failed(message: String) = mapOf("status" to "failed", "message" to message)

    /** Whole rupees print without decimals, anything else with two. */
    private fun money(v: Double): String =
        if (v == Math.floor(v)) v.toLong().toString() else String.format(java.util.Locale.US, "%.2f", v)

    private fun now() = LocalDateTime.now().plusDays(daysPassed)

    private fun haversineKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun inServiceArea(lat: Double, lng: Double): Boolean {
        val area = data.getAsJsonObject("serviceArea")
        return haversineKm(lat, lng, area.num("lat"), area.num("lng")) <= area.num("radiusKm")
    }

    private fun findCategory(key: String) = categories().firstOrNull {
        it.str("categoryId") == key || it.str("categoryName").equals(key, true)
    }

    private fun localFare(category: JsonObject, km: Double) =
        (category.num("baseFare") + category.num("perKm") * km).roundToLong().toDouble()

    private fun packageFare(category: JsonObject, pack: JsonObject) =
        (category.num("perHour") * pack.num("hours")).roundToLong().toDouble()

    /** Availability text: minutes away, or "No Auto"/"No Cabs" with a label when none is free. */
    private fun categoryTime(category: JsonObject): Pair<String, String> {
        val name = category.str("categoryName")
        return if ((freeVehicles[category.str("categoryId")] ?: 0) > 0) "${category.num("etaMinutes").toInt()} mins" to ""
        else (if (name == "Auto") "No Auto" else "No Cabs") to "No $name nearby"
    }

    /** The coupon if it exists, suits the trip type and the customer has uses left; else null. */
    private fun usableCoupon(code: String, tripType: String, customer: Customer?): JsonObject? {
        if (code.isEmpty()) return null
        val coupon = array("coupons").firstOrNull { it.str("code").equals(code, true) } ?: return null
        if (coupon.getAsJsonArray("tripTypes").none { it.asString == tripType }) return null
        val used = customer?.couponUses?.get(coupon.str("code")) ?: 0
        if (used >= coupon.num("perCustomerLimit")) return null
        return coupon
    }

    /** Discount of the coupon on this fare (0 when the fare is below the coupon's minimum). */
    private fun discount(coupon: JsonObject?, fare: Double): Double {
        if (coupon == null || fare < coupon.num("minFare")) return 0.0
        return min(fare * coupon.num("percent") / 100, coupon.num("maxDiscount")).roundToLong().toDouble()
    }

    private fun coordinate(value: String): Double? = value.toDoubleOrNull()

    /** Address of one of this stand-in's own pages, as a web view on this machine opens it. */
    private fun pageUrl(page: String, query: String) = "http://127.0.0.1:$port/stage/App/RestApi/version2.1.8.5/$page?$query"

    private fun page(code: Int, title: String, rows: List<Pair<String, String>>): Pair<Int, Any> = code to
        "<html><body><h2>$title</h2><table>" + rows.joinToString("") { "<tr><td>${it.first}</td><td>${it.second}</td></tr>" } +
        "</table></body></html>"

    // ---------------------------------------------------------------- login

    private fun sendOtp(r: Request): Map<String, Any?> {
        val mobile = r.f("mobile")
        if (!Regex("\\d{10}").matches(mobile)) return failed("Enter a valid 10 digit mobile number")
        otps[mobile] = String.format("%04d", random.nextInt(10000))
        return mapOf("status" to "success", "message" to "OTP sent to $mobile")
    }

    /** login needs the OTP last sent to the mobile; it is used up by a successful login. */
    private fun login(r: Request): Map<String, Any?> {
        val mobile = r.f("mobile")
        val otp = otps[mobile] ?: return failed("Request an OTP for $mobile first")
        if (otp != r.f("otp")) return failed("The OTP is not right")
        otps.remove(mobile)
        val customer = customersByMobile.getOrPut(mobile) {
            Customer((nextCustomer++).toString(), mobile).also {
                customers[it.id] = it
                it.cancelCharge = data.getAsJsonObject("cancelCharges").num(mobile)
            }
        }
        return mapOf(
            "status" to "success", "message" to "Login successful",
            "customerId" to customer.id, "agentId" to customer.agentId.ifEmpty { null }
        )
    }

    // ---------------------------------------------------------------- agent

    /**
     * Verification of saved payout details from the documents they name: any id that is unknown, belongs to
     * another agent or has the wrong type -> "rejected"; any named document uploaded without a file ->
     * "pending"; any named document uploaded before approved details were changed -> "re-verify";
     * all named documents carry files -> "approved".
     */
    private fun payoutStatus(agentId: String, payout: Payout?): String {
        if (payout == null) return ""
        val types = listOf("10", "14")
        var pending = false
        var reverify = false
        payout.documentIds.forEachIndexed { i, id ->
            val doc = documents[id]
            if (doc == null || doc.ownerId != agentId || doc.type != types[i]) return "rejected"
            if (!doc.hasFile) pending = true
            if (id.toInt() < payout.reverifyFrom) reverify = true
        }
        return if (pending) "pending" else if (reverify) "re-verify" else "approved"
    }

    /** Changed approved details need documents uploaded from now on; otherwise the old mark stays. */
    private fun reverifyFrom(agentId: String, old: Payout?, changed: Boolean): Int =
        if (changed && payoutStatus(agentId, old) == "approved") nextDocument else old?.reverifyFrom ?: 0

    /**
     * Auto withdrawal: the earnings older than the period of the approved payout details (bank first,
     * then UPI) are paid out to them as one withdrawal and leave the balance.
     */
    private fun withdraw(agentId: String) {
        val bank = bankPayouts[agentId]?.takeIf { payoutStatus(agentId, it) == "approved" }
        val payout = bank ?: upiPayouts[agentId]?.takeIf { payoutStatus(agentId, it) == "approved" } ?: return
        val due = earnings[agentId].orEmpty().filter { !it.paidOut && it.at.plusDays(payout.days) <= now() }
        if (due.isEmpty()) return
        due.forEach { it.paidOut = true }
        val to = if (bank != null) "${bank.fields["agentbankname"]} ${bank.fields["agentaccno"]}"
        else "UPI ${payout.fields["upi_id"]}"
        withdrawals.getOrPut(agentId) { ArrayList() }.add(Withdrawal(now(), due.sumOf { it.amount }, to))
    }

    /** A logged-in customer (by mobile) becomes an agent; a referral code, if given, must be an agent id. */
    private fun agentApply(r: Request): Map<String, Any?> {
        val customer = customersByMobile[r.f("agent_mobile")] ?: return failed("Log in with this mobile first")
        if (customer.agentId.isNotEmpty()) return failed("Already an agent")
        if (r.f("agent_name").isEmpty() || r.f("agent_email").isEmpty()) return failed("Name and email are needed")
        if (r.f("referral_code").isNotEmpty() && customersByAgent[r.f("referral_code")] == null)
            return failed("Invalid referral code")
        customer.name = r.f("agent_name")
        customer.email = r.f("agent_email")
        customer.agentId = (nextAgent++).toString()
        customersByAgent[customer.agentId] = customer
        return mapOf("status" to "success", "message" to "You are now an agent", "agentid" to customer.agentId)
    }

    private fun agentDetails(r: Request): Map<String, Any?> {
        val customer = customers[r.f("customer_id")]
            ?: return mapOf("statuscode" to "404", "message" to "Unknown customer")
        val agentId = customer.agentId
        if (agentId.isEmpty()) return mapOf("statuscode" to "200", "agent" to 0, "message" to "Not an agent yet")
        withdraw(agentId)
        val bank = bankPayouts[agentId]
        val upi = upiPayouts[agentId]
        val list = earnings[agentId] ?: emptyList<Earning>()
        val paid = withdrawals[agentId] ?: emptyList<Withdrawal>()
        val month = YearMonth.from(now())
        val overall = list.sumOf { it.amount }
        return mapOf(
            "statuscode" to "200",
            "agent" to 1,
            "agentbankdetailsavailable" to if (bank != null || upi != null) "yes" else "no",
            "message" to "Agent details",
            "agentdetails" to mapOf(
                "agentid" to agentId,
                "agentname" to customer.name,
                "agentemail" to customer.email,
                "agentphone" to customer.mobile,
                "agentbalance" to money(overall - paid.sumOf { it.amount }),
                "agentbankstatus" to payoutStatus(agentId, bank),
                "agentupiidstatus" to payoutStatus(agentId, upi),
                "agentbeneficiaryname" to (bank?.fields?.get("agentbeneficiaryname") ?: ""),
                "agentbankname" to (bank?.fields?.get("agentbankname") ?: ""),
                "agentaccno" to (bank?.fields?.get("agentaccno") ?: ""),
                "agentbranch" to (bank?.fields?.get("agentbranch") ?: ""),
                "agentifsc" to (bank?.fields?.get("agentifsc") ?: ""),
                "withdrawaldetails" to paid.asReversed().map {
                    mapOf("withdrawdate" to time.format(it.at), "withdrawamount" to money(it.amount),
                        "withdrawstatus" to "Paid to ${it.to}")
                },
                "currentmonthbookingamount" to money(list.filter { YearMonth.from(it.at) == month }.sumOf { it.amount }),
                "lastmonthbookingamount" to
                    money(list.filter { YearMonth.from(it.at) == month.minusMonths(1) }.sumOf { it.amount }),
                "overallbookingamount" to money(overall)
            )
        )
    }

    private fun agentBankDetails(r: Request): Map<String, Any?> {
        val agentId = r.f("agent_id")
        if (customersByAgent[agentId] == null) return mapOf("statuscode" to "404", "message" to "Unknown agent")
        val fields = mapOf(
            "agentbankname" to r.f("agent_bankname"),
            "agentaccno" to r.f("agent_accno"),
            "agentbranch" to r.f("agent_branch"),
            "agentifsc" to r.f("agent_ifsc"),
            "agentbeneficiaryname" to r.f("agent_beneficiaryname")
        )
        val days = r.f("auto_withdrawal_frequency").toLongOrNull()
        if (days == null || days <= 0) return mapOf("statuscode" to "400", "message" to "Choose an auto withdrawal period")
        val message = when (r.f("payment_type")) {
            "bank" -> {
                if (fields["agentaccno"]!!.isEmpty() || fields["agentifsc"]!!.isEmpty())
                    return mapOf("statuscode" to "400", "message" to "Account number and IFSC are needed")
                val old = bankPayouts[agentId]
                val changed = old != null &&
                    (old.fields["agentaccno"] != fields["agentaccno"] || old.fields["agentifsc"] != fields["agentifsc"])
                bankPayouts[agentId] = Payout(fields, listOf(r.f("agent_pancard"), r.f("agent_passbook")), days,
                    reverifyFrom(agentId, old, changed))
                "Bank details saved"
            }
            "upi" -> {
                if (r.f("upi_id").isEmpty()) return mapOf("statuscode" to "400", "message" to "UPI ID is needed")
                val old = upiPayouts[agentId]
                upiPayouts[agentId] = Payout(mapOf("upi_id" to r.f("upi_id")), listOf(r.f("agent_pancard")), days,
                    reverifyFrom(agentId, old, old != null && old.fields["upi_id"] != r.f("upi_id")))
                "UPI ID saved"
            }
            else -> return mapOf("statuscode" to "400", "message" to "Unknown payment type")
        }
        return mapOf("statuscode" to "200", "message" to message, "data" to fields)
    }

    private fun newDocument(ownerId: String, type: String, r: Request): String {
        val id = (nextDocument++).toString()
        documents[id] = Document(id, ownerId, type, r.fields["document"]?.startsWith("file:") == true)
        return id
    }

    private fun uploadDocument(r: Request): Map<String, Any?> {
        val agentId = r.f("agent_id")
        if (customersByAgent[agentId] == null) return failed("Unknown agent")
        return mapOf("status" to "success", "documentid" to newDocument(agentId, r.f("document_type"), r))
    }

    private fun feederUploadDocument(r: Request): Map<String, Any?> {
        val customerId = r.f("customer_id")
        if (customers[customerId] == null) return failed("Unknown customer")
        return mapOf("status" to "success", "documentid" to newDocument(customerId, "feeder", r))
    }

    // ---------------------------------------------------------------- feeder

    private fun parkCompanyData(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        val support = support()
        val now = now()
        return mapOf(
            "status" to "success",
            "message" to if (c.feederRegistered) "Registered" else "Not registered",
            "supportemail" to support.str("email"),
            "supportnumber" to support.str("number"),
            "imageurl" to support.str("imageurl"),
            "userregisterstatus" to if (c.feederRegistered) "1" else "0",
            "name" to c.name,
            "mobno" to c.mobile,
            "email" to c.email,
            "walletbalance" to money(c.wallet),
            "feederstatusurl" to pageUrl("feederstatuspage", "customer_id=${c.id}"),
            "customerparkid" to c.parkId,
            "customercompanyid" to c.companyId,
            "parkData" to array("parks").filter { it.str("parkId") !in closedParks }.map { park ->
                mapOf(
                    "parkname" to park.str("parkname"), "parkId" to park.str("parkId"),
                    "parkData" to park.getAsJsonArray("companies").map {
                        val company = it.asJsonObject
                        mapOf("companyname" to company.str("companyname"), "companyId" to company.str("companyId"))
                    }
                )
            },
            "tripHistory" to c.trips.asReversed().map { trip ->
                val expiry = ticketExpiry[trip["transactionid"]]
                if (expiry == null) trip
                else trip + ("ticketstatus" to if (now.isBefore(expiry)) "Valid" else "Expired")
            }
        )
    }

    private fun feederRegister(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        val park = array("parks").firstOrNull { it.str("parkId") == r.f("parkId") } ?: return failed("Unknown park")
        val companies = park.getAsJsonArray("companies")
        // A park without companies takes its customers with no company.
        if ((companies.size() > 0 || r.f("companyId").isNotEmpty()) && companies.none { it.asJsonObject.str("companyId") == r.f("companyId") })
            return failed("That company is not in ${park.str("parkname")}")
        if (r.f("name").isEmpty()) return failed("Name is needed")
        c.name = r.f("name")
        c.email = r.f("email")
        c.parkId = r.f("parkId")
        c.companyId = r.f("companyId")
        c.feederRegistered = true
        return mapOf("status" to "success", "message" to "Registered with ${park.str("parkname")}")
    }

    private fun feederPayment(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        if (!c.feederRegistered) return failed("Please register for the feeder service first")
        val vehicle = array("feederVehicles").firstOrNull { it.str("vehicleId").equals(r.f("vehicle_id"), true) }
            ?: return failed("Invalid vehicle code")
        val passengers = r.f("passenger_count").toIntOrNull()
        if (passengers == null || passengers < 1) return failed("Enter the number of passengers")
        val amount = passengers * vehicle.num("farePerPassenger")
        if (c.wallet < amount) return failed("Insufficient wallet balance: ticket costs ${money(amount)}, wallet has ${money(c.wallet)}")
        c.wallet -= amount
        val created = now()
        val expires = created.plusHours(data.get("ticketValidityHours").asLong)
        val transactionId = "TXN" + (nextTransaction++)
        val ticketUrl = pageUrl("ticketpage", "customer_id=${c.id}&transactionid=$transactionId")
        ticketExpiry[transactionId] = expires
        c.trips.add(
            mapOf(
                "category" to "feeder_trip",
                "ticketviewmode" to array("parks").first { it.str("parkId") == vehicle.str("parkId") }.str("ticketviewmode"),
                "ticketurl" to ticketUrl,
                "grandtotalamount" to money(amount),
                "passengercount" to passengers.toString(),
                "createdat" to created.format(time),
                "transactionid" to transactionId,
                "transactionexpiredate" to expires.format(time),
                "ticketstatus" to "Valid",
                "vehicleid" to vehicle.str("vehicleId"),
                "lat" to r.f("lat"),
                "long" to r.f("long")
            )
        )
        return mapOf(
            "status" to "success", "ticketurl" to ticketUrl,
            "message" to "Ticket $transactionId: $passengers passenger(s), ${money(amount)} paid from wallet"
        )
    }

    /** A customer's trip ticket as a page; its status is computed now from the ticket's expiry. */
    private fun ticketPage(r: Request): Pair<Int, Any> {
        val trip = customers[r.f("customer_id")]?.trips?.firstOrNull { it["category"] == "feeder_trip" && it["transactionid"] == r.f("transactionid") }
            ?: return page(404, "Ticket not found", emptyList())
        val expiry = ticketExpiry[r.f("transactionid")]!!
        return page(200, "Ticket ${r.f("transactionid")}", listOf(
            "Vehicle" to trip["vehicleid"].toString(), "Passengers" to trip["passengercount"].toString(),
            "Amount" to "\u20b9 " + trip["grandtotalamount"], "Paid at" to trip["createdat"].toString(),
            "Valid till" to expiry.format(time), "Status" to if (now().isBefore(expiry)) "Valid" else "Expired"
        ))
    }

    /** A feeder customer's registration, wallet, tickets and passes as a page. */
    private fun statusPage(r: Request): Pair<Int, Any> {
        val c = customers[r.f("customer_id")] ?: return page(404, "Customer not found", emptyList())
        val park = array("parks").firstOrNull { it.str("parkId") == c.parkId }
        val company = park?.getAsJsonArray("companies")?.map { it.asJsonObject }?.firstOrNull { it.str("companyId") == c.companyId }
        val tickets = c.trips.filter { it["category"] == "feeder_trip" }
        val now = now()
        return page(200, "Feeder status", listOf(
            "Name" to c.name, "Registered" to if (c.feederRegistered) "Yes" else "No",
            "Park" to (park?.str("parkname") ?: ""), "Company" to (company?.str("companyname") ?: ""),
            "Wallet" to "\u20b9 " + money(c.wallet), "Tickets" to tickets.size.toString(),
            "Valid tickets" to tickets.count { now.isBefore(ticketExpiry[it["transactionid"]]) }.toString(),
            "Pass rides left" to c.passes.values.filter { now.isBefore(it.second) }.sumOf { it.first }.toString()
        ))
    }

    /** The passes on sale with their prices, and the rides and expiry the customer holds of each. */
    private fun passList(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        val now = now()
        return mapOf("status" to "success", "passData" to array("passes").map { pass ->
            val held = c.passes[pass.str("passId")]?.takeIf { now.isBefore(it.second) }
            mapOf(
                "passid" to pass.str("passId"), "passtype" to pass.str("passtype"), "passname" to pass.str("passname"),
                "passamount" to money(pass.num("price")), "passrides" to pass.num("rides").toInt().toString(),
                "passdays" to pass.num("validityDays").toInt().toString(),
                "passusagecount" to (held?.first ?: 0).toString(), "passexpiredate" to (held?.second?.format(time) ?: "")
            )
        })
    }

    /**
     * Buys pass_count of a pass from the wallet (refused when the wallet is short): the rides add to any the
     * customer still holds of it, and it runs validityDays from now.
     */
    private fun buyPass(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        if (!c.feederRegistered) return failed("Please register for the feeder service first")
        val pass = array("passes").firstOrNull { it.str("passId") == r.f("pass_id") } ?: return failed("Unknown pass")
        val count = r.f("pass_count").toIntOrNull()
        if (count == null || count < 1) return failed("Enter the number of passes")
        val amount = count * pass.num("price")
        if (c.wallet < amount) return failed("Insufficient wallet balance: passes cost ${money(amount)}, wallet has ${money(c.wallet)}")
        c.wallet -= amount
        val now = now()
        val held = c.passes[pass.str("passId")]?.takeIf { now.isBefore(it.second) }?.first ?: 0
        val rides = held + count * pass.num("rides").toInt()
        val expires = now.plusDays(pass.num("validityDays").toLong())
        c.passes[pass.str("passId")] = rides to expires
        return mapOf(
            "status" to "success", "passusagecount" to rides.toString(), "passexpiredate" to expires.format(time),
            "message" to "${pass.str("passname")} x$count bought for ${money(amount)}: $rides rides till ${expires.format(time)}"
        )
    }

    private fun rechargePlans(): Map<String, Any?> = mapOf(
        "status" to "success",
        "rechargeplanData" to data.getAsJsonArray("rechargePlans").map { mapOf("amount" to money(it.asDouble)) }
    )

    private fun recharge(r: Request): Map<String, Any?> {
        val c = customers[r.f("customer_id")] ?: return failed("Unknown customer")
        val amount = r.f("amount").toDoubleOrNull()
        if (amount == null || amount <= 0) return failed("Invalid amount")
        val order = Order(
            "order_" + (nextOrder++), "session_" + UUID.randomUUID().toString().replace("-", ""), c.id, amount
        )
        orders[order.orderId] = order
        return mapOf(
            "status" to "success", "sessionId" to order.sessionId, "orderId" to order.orderId,
            "message" to "Order ${order.orderId} for ${money(amount)} created"
        )
    }

    /** The wallet rises only for a pending order of this customer reported as paid ("SUCCESS"/"PAID"). */
    private fun rechargeUpdate(r: Request): Map<String, Any?> {
        val order = orders[r.f("orderId")]
        if (order == null || order.customerId != r.f("customer_id")) return failed("Unknown order")
        if (order.sessionId != r.f("sessionId")) return failed("Session does not match the order")
        if (order.status != "pending") return failed("Order ${order.orderId} is already ${order.status}")
        if (r.f("amount").toDoubleOrNull() != order.amount) return failed("Amount does not match the order")
        if (!r.f("transaction_status").equals("SUCCESS", true) && !r.f("transaction_status").equals("PAID", true)) {
            order.status = "failed"
            return failed("Payment not completed")
        }
        order.status = "paid"
        val c = customers[order.customerId]!!
        c.wallet += order.amount
        c.trips.add(
            mapOf(
                "category" to "recharge_transaction",
                "ticketviewmode" to "app",
                "grandtotalamount" to money(order.amount),
                "passengercount" to "",
                "createdat" to now().format(time),
                "transactionid" to order.orderId,
                "transactionexpiredate" to "",
                "ticketstatus" to "Credited"
            )
        )
        return mapOf("status" to "success", "message" to "Wallet credited with ${money(order.amount)}")
    }

    // ---------------------------------------------------------------- fares and booking

    private fun price(r: Request): Map<String, Any?> = when (r.f("booking_type")) {
        "localtrip", "local" -> localPrice(r)
        "package" -> packagePrice(r)
        else -> mapOf("statusCode" to "400", "status_code" to "400", "message" to "Unsupported booking type")
    }

    private fun localPrice(r: Request): Map<String, Any?> {
        val pLat = coordinate(r.f("pickuplat")); val pLng = coordinate(r.f("pickuplng"))
        val dLat = coordinate(r.f("droplat")); val dLng = coordinate(r.f("droplng"))
        if (pLat == null || pLng == null || dLat == null || dLng == null)
            return mapOf("statusCode" to "400", "message" to "Pickup and drop coordinates are needed")
        val km = haversineKm(pLat, pLng, dLat, dLng)
        if (km < 0.05) return mapOf("statusCode" to "400", "message" to "Pickup and drop are the same place")
        val customer = customers[r.f("customer_id")]
        val support = support()
        if (!inServiceArea(pLat, pLng)) return mapOf(
            "statusCode" to "200", "service" to false, "branchNo" to support.str("branchNo"),
            "message" to "Pickup is outside the service area"
        )
        val coupon = usableCoupon(r.f("coupon_code"), "localtrip", customer)
        val offer = if (r.f("coupon_code").isEmpty()) array("coupons").firstOrNull {
            it.get("offer").asBoolean && usableCoupon(it.str("code"), "localtrip", customer) != null
        } else null
        return mapOf(
            "statusCode" to "200",
            "service" to true,
            "showCancelPopup" to if ((customer?.cancelCharge ?: 0.0) > 0) "1" else "0",
            "cancelCharge" to money(customer?.cancelCharge ?: 0.0),
            "branchNo" to support.str("branchNo"),
            "distance" to String.format(java.util.Locale.US, "%.1f", km),
            "offerData" to mapOf(
                "showOffer" to (offer != null).toString(),
                "offerMessage" to (offer?.str("description") ?: ""),
                "couponCode" to (offer?.str("code") ?: "")
            ),
            "data" to categories().map { category ->
                val fare = localFare(category, km)
                val off = discount(coupon, fare)
                val (eta, label) = categoryTime(category)
                mapOf(
                    "categoryId" to category.str("categoryId"),
                    "categoryName" to category.str("categoryName"),
                    "description" to category.str("description"),
                    "price" to money(fare),
                    "discountprice" to money(fare - off),
                    "categoryTime" to eta,
                    "nocablabel" to label,
                    "couponValid" to (off > 0),
                    "advancebookingdefaulttime" to category.num("advanceBookingMinutes").toInt().toString()
                )
            }
        )
    }

    private fun packagePrice(r: Request): Map<String, Any?> {
        val pLat = coordinate(r.f("pickuplat")); val pLng = coordinate(r.f("pickuplng"))
        if (pLat == null || pLng == null) return mapOf("status_code" to "400", "message" to "Pickup coordinates are needed")
        val support = support()
        if (!inServiceArea(pLat, pLng)) return mapOf(
            "status_code" to "200", "status" to "success", "service" to false, "branchNo" to support.str("branchNo"),
            "message" to "Pickup is outside the service area"
        )
        val customer = customers[r.f("customer_id")]
        val coupon = usableCoupon(r.f("coupon_code"), "package", customer)
        return mapOf(
            "status_code" to "200",
            "status" to "success",
            "message" to "Packages",
            "service" to true,
            "show_cancel_popup" to if ((customer?.cancelCharge ?: 0.0) > 0) "1" else "0",
            "cancel_charge" to money(customer?.cancelCharge ?: 0.0),
            "branchNo" to support.str("branchNo"),
            "coupon_code" to (coupon?.str("code") ?: ""),
            "data" to array("packages").map { pack ->
                mapOf(
                    "packageId" to pack.str("packageId"),
                    "packageName" to pack.str("packageName"),
                    "vehicle" to categories().map { category ->
                        val fare = packageFare(category, pack)
                        val off = discount(coupon, fare)
                        val (eta, label) = categoryTime(category)
                        mapOf(
                            "rideLaterExtraCharge" to money(category.num("rideLaterExtraCharge")),
                            "price" to money(fare),
                            "discount" to money(off),
                            "discountprice" to money(fare - off),
                            "categoryTime" to eta,
                            "vehicleId" to category.str("categoryId"),
                            "vehicleImage" to "",
                            "description" to category.str("description"),
                            "vehicleName" to category.str("categoryName"),
                            "nocablabel" to label,
                            "advancebookingdefaulttime" to category.num("advanceBookingMinutes").toInt().toString()
                        )
                    }
                )
            }
        )
    }

    /** Valid when the coupon exists, suits the trip type, has uses left, and the cheapest fare reaches its minimum. */
    private fun couponValidation(r: Request): Map<String, Any?> {
        val tripType = r.f("trip_type")
        val coupon = usableCoupon(r.f("coupon_code"), tripType, customers[r.f("customer_id")])
            ?: return failed("Invalid coupon code")
        val cheapest = if (tripType == "package") {
            array("packages").flatMap { p -> categories().map { packageFare(it, p) } }.minOrNull() ?: 0.0
        } else {
            val pLat = coordinate(r.f("pickuplat")); val pLng = coordinate(r.f("pickuplng"))
            val dLat = coordinate(r.f("droplat")); val dLng = coordinate(r.f("droplng"))
            if (pLat == null || pLng == null || dLat == null || dLng == null)
                return failed("Pickup and drop coordinates are needed")
            val km = haversineKm(pLat, pLng, dLat, dLng)
            categories().minOf { localFare(it, km) }
        }
        if (cheapest < coupon.num("minFare")) return failed("Coupon needs a fare of at least ${money(coupon.num("minFare"))}")
        return mapOf(
            "status" to "success", "message" to coupon.str("description"),
            "couponCode" to coupon.str("code"), "discount" to money(discount(coupon, cheapest))
        )
    }

    /**
     * "failed" for an unknown customer, category or package, pickup equal to drop (local), pickup outside the
     * service area, or no free vehicle of the category; otherwise the booking takes one vehicle of the category,
     * uses the coupon once, settles the customer's pending cancellation charge and, for agent bookings, adds
     * agent_amount to the agent's earnings.
     */
    private fun bookRide(r: Request): Map<String, Any?> {
        val reqId = (nextRequest++).toString()
        fun no(message: String) = mapOf("status" to "failed", "message" to message, "reqId" to reqId)
        val customer = customers[r.f("customer_id")] ?: return no("Unknown customer")
        val category = findCategory(r.f("cab_cat")) ?: return no("Unknown vehicle category")
        val source = runCatching { JsonParser.parseString(r.f("source")).asJsonObject }.getOrNull()
            ?: return no("Pickup is missing")
        val pLat = coordinate(source.str("source_lat")) ?: return no("Pickup is missing")
        val pLng = coordinate(source.str("source_long")) ?: return no("Pickup is missing")
        if (r.f("booking_type") != "package") {
            val destination = runCatching { JsonParser.parseString(r.f("destination")).asJsonObject }.getOrNull()
            val dLat = destination?.let { coordinate(it.str("destination_lat")) }
            val dLng = destination?.let { coordinate(it.str("destination_long")) }
            if (dLat == null || dLng == null) return no("Drop is missing")
            if (haversineKm(pLat, pLng, dLat, dLng) < 0.05) return no("Pickup and drop are the same place")
        }
        if (r.f("booking_type") == "package" && array("packages").none { it.str("packageId") == r.f("package_id") })
            return no("Unknown package")
        if (!inServiceArea(pLat, pLng)) return no("Pickup is outside the service area")
        val categoryId = category.str("categoryId")
        if ((freeVehicles[categoryId] ?: 0) <= 0) return no("No ${category.str("categoryName")} is free right now")
        freeVehicles[categoryId] = freeVehicles[categoryId]!! - 1
        customer.cancelCharge = 0.0
        val tripType = if (r.f("booking_type") == "package") "package" else "localtrip"
        usableCoupon(r.f("coupon"), tripType, customer)?.let {
            customer.couponUses[it.str("code")] = (customer.couponUses[it.str("code")] ?: 0) + 1
        }
        if (r.f("agent_booking") in listOf("1", "true", "yes") && customersByAgent[r.f("agent_id")] != null) {
            earnings.getOrPut(r.f("agent_id")) { ArrayList() }
                .add(Earning(now(), r.f("agent_amount").toDoubleOrNull() ?: 0.0))
        }
        return mapOf(
            "status" to "success", "message" to "${category.str("categoryName")} booked", "reqId" to reqId
        )
    }

    // ---------------------------------------------------------------- Cashfree (/pg/...)

    /** Never reports a payment as paid: an order session gives a payment attempt that stays PENDING. */
    private fun cashfree(r: Request, segments: List<String>): Pair<Int, Any> {
        fun error(code: Int, message: String) =
            code to mapOf("message" to message, "code" to "request_invalid", "type" to "invalid_request_error")
        // Neither call here checks request headers, while Cashfree's API takes x-api-version on
        // every call and x-client-id with x-client-secret to fetch a payment.
        if (r.method == "POST" && segments == listOf("pg", "orders", "sessions")) {
            val order = orders.values.firstOrNull { it.sessionId == r.f("payment_session_id") }
                ?: return error(400, "payment_session_id is invalid")
            if (order.status != "pending") return error(400, "order is ${order.status}")
            val paymentId = order.cfPaymentId ?: (nextCfPayment++).toString().also { order.cfPaymentId = it }
            return 200 to mapOf(
                "cf_payment_id" to paymentId, "order_id" to order.orderId, "payment_amount" to order.amount,
                "payment_method" to r.f("payment_method"), "channel" to "link", "action" to "link",
                "payment_status" to "PENDING"
            )
        }
        if (r.method == "GET" && segments.size == 5 && segments[1] == "orders" && segments[3] == "payments") {
            val order = orders[segments[2]]
            if (order == null || order.cfPaymentId != segments[4]) return error(404, "payment not found")
            return 200 to mapOf(
                "cf_payment_id" to order.cfPaymentId, "order_id" to order.orderId, "payment_amount" to order.amount,
                "payment_status" to "PENDING"
            )
        }
        return error(404, "Unknown endpoint ${r.path}")
    }
}

/** Runs the stand-in on the port given as first argument (default: a free one) and prints the port. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("StubServer listening on http://127.0.0.1:${server.port}")
}
