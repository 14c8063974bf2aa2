/*
 * Callback through which AmountAdapter passes the tapped plan, possibly null.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import com.sylavel.fasttrackbooking1.model.parkcompany.RechargeplanData

interface OnItemAmountClickListener {
    fun onItemClick(item: RechargeplanData?)
}
