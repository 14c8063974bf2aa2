// Stand-in for Cashfree's payment SDK entry point (com.cashfree.pg.api.CFPaymentGatewayService), which is
// not served here. It never takes a payment: doPayment always reports failure through the checkout callback.
package com.cashfree.pg.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment

class CFPaymentGatewayService private constructor() {
    private var checkoutCallback: CFCheckoutResponseCallback? = null

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback) {
        checkoutCallback = callback
    }

    /** Answers unpaid: onPaymentFailure runs on the main thread with the order id of the session. */
    fun doPayment(context: Context, payment: CFDropCheckoutPayment) {
        val callback = checkoutCallback ?: throw CFException("checkout callback not set")
        val orderId = payment.session.orderId
        Handler(Looper.getMainLooper()).post {
            callback.onPaymentFailure(
                CFErrorResponse("FAILED", "payment_failed", "Payment not completed"), orderId
            )
        }
    }

    companion object {
        private val instance = CFPaymentGatewayService()

        @JvmStatic
        fun getInstance(): CFPaymentGatewayService = instance
    }
}
