// Stand-in for Cashfree's checkout session (com.cashfree.pg.core.api.CFSession): holds the environment,
// payment session id and order id that the app builds.
package com.cashfree.pg.core.api

import com.cashfree.pg.core.api.exception.CFException

class CFSession private constructor(
    val environment: Environment,
    val paymentSessionID: String,
    val orderId: String
) {
    enum class Environment { SANDBOX, PRODUCTION }

    class CFSessionBuilder {
        private var environment = Environment.SANDBOX
        private var paymentSessionID: String? = null
        private var orderId: String? = null

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setPaymentSessionID(paymentSessionID: String) = apply { this.paymentSessionID = paymentSessionID }
        fun setOrderId(orderId: String) = apply { this.orderId = orderId }

        fun build(): CFSession {
            val session = paymentSessionID ?: throw CFException("payment session id missing")
            val order = orderId ?: throw CFException("order id missing")
            return CFSession(environment, session, order)
        }
    }
}
