// Stand-in for Cashfree's SDK exception (com.cashfree.pg.core.api.exception.CFException).
package com.cashfree.pg.core.api.exception

class CFException(message: String) : Exception(message)
