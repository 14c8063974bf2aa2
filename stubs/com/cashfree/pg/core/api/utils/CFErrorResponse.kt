// Stand-in for Cashfree's payment error (com.cashfree.pg.core.api.utils.CFErrorResponse).
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val status: String, val code: String, val message: String)
