// Stand-in for Cashfree's list of offered payment modes (com.cashfree.pg.ui.api.CFPaymentComponent).
package com.cashfree.pg.ui.api

class CFPaymentComponent private constructor(val modes: List<CFPaymentModes>) {
    enum class CFPaymentModes { CARD, UPI, WALLET, NB }

    class CFPaymentComponentBuilder {
        private val modes = ArrayList<CFPaymentModes>()

        fun add(mode: CFPaymentModes) = apply { modes.add(mode) }
        fun build() = CFPaymentComponent(modes)
    }
}
