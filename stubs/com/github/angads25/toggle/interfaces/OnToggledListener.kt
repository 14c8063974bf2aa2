// Stand-in for the angads25 toggle library's listener (com.github.angads25.toggle.interfaces.OnToggledListener).
package com.github.angads25.toggle.interfaces

import com.github.angads25.toggle.model.ToggleableView

interface OnToggledListener {
    fun onSwitched(toggleableView: ToggleableView?, isOn: Boolean)
}
