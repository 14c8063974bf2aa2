// Stand-in for Cashfree's checkout theme (com.cashfree.pg.core.api.CFTheme): keeps the colours the app sets.
package com.cashfree.pg.core.api

class CFTheme private constructor(
    val navigationBarBackgroundColor: String?,
    val navigationBarTextColor: String?,
    val buttonBackgroundColor: String?,
    val buttonTextColor: String?,
    val primaryTextColor: String?,
    val secondaryTextColor: String?
) {
    class CFThemeBuilder {
        private var navigationBarBackgroundColor: String? = null
        private var navigationBarTextColor: String? = null
        private var buttonBackgroundColor: String? = null
        private var buttonTextColor: String? = null
        private var primaryTextColor: String? = null
        private var secondaryTextColor: String? = null

        fun setNavigationBarBackgroundColor(color: String) = apply { navigationBarBackgroundColor = color }
        fun setNavigationBarTextColor(color: String) = apply { navigationBarTextColor = color }
        fun setButtonBackgroundColor(color: String) = apply { buttonBackgroundColor = color }
        fun setButtonTextColor(color: String) = apply { buttonTextColor = color }
        fun setPrimaryTextColor(color: String) = apply { primaryTextColor = color }
        fun setSecondaryTextColor(color: String) = apply { secondaryTextColor = color }

        fun build() = CFTheme(
            navigationBarBackgroundColor, navigationBarTextColor, buttonBackgroundColor,
            buttonTextColor, primaryTextColor, secondaryTextColor
        )
    }
}
