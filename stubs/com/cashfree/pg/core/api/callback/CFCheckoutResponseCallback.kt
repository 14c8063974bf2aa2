// Stand-in for Cashfree's checkout result callback (com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback).
package com.cashfree.pg.core.api.callback

import com.cashfree.pg.core.api.utils.CFErrorResponse

interface CFCheckoutResponseCallback {
    fun onPaymentVerify(orderID: String?)
    fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?)
}
