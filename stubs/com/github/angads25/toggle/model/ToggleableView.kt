// Stand-in for the angads25 toggle library's base view (com.github.angads25.toggle.model.ToggleableView),
// which is not served here: holds the on/off state and the listener.
package com.github.angads25.toggle.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.angads25.toggle.interfaces.OnToggledListener

open class ToggleableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    protected var toggledListener: OnToggledListener? = null

    /** Setting it from code only redraws; the listener hears of clicks. */
    open var isOn: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    fun setOnToggledListener(onToggledListener: OnToggledListener?) {
        toggledListener = onToggledListener
    }
}
