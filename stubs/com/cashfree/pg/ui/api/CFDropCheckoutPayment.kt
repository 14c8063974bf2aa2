// Stand-in for Cashfree's drop-in checkout request (com.cashfree.pg.ui.api.CFDropCheckoutPayment).
package com.cashfree.pg.ui.api

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.exception.CFException

/**
 * The builder collects the session, payment modes and theme, and build throws CFException when no
 * session was set.
 */
class CFDropCheckoutPayment private constructor(
    val session: CFSession,
    val paymentComponent: CFPaymentComponent?,
    val theme: CFTheme?
) {
    class CFDropCheckoutPaymentBuilder {
        private var session: CFSession? = null
        private var paymentComponent: CFPaymentComponent? = null
        private var theme: CFTheme? = null

        fun setSession(session: CFSession) = apply { this.session = session }
        fun setCFUIPaymentModes(component: CFPaymentComponent) = apply { paymentComponent = component }
        fun setCFNativeCheckoutUITheme(theme: CFTheme) = apply { this.theme = theme }

        fun build() = CFDropCheckoutPayment(
            session ?: throw CFException("session missing"), paymentComponent, theme
        )
    }
}
