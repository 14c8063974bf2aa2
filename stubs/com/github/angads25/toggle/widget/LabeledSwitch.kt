// Stand-in for the angads25 toggle library's switch (com.github.angads25.toggle.widget.LabeledSwitch):
// a small working switch; a click flips it and tells the listener. It draws a plain track and thumb.
package com.github.angads25.toggle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.github.angads25.toggle.model.ToggleableView

class LabeledSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ToggleableView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
        isFocusable = true
    }

    override fun performClick(): Boolean {
        isOn = !isOn
        toggledListener?.onSwitched(this, isOn)
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((56 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val r = h / 2
        // Fixed colours, no labels or animation here, while the library's LabeledSwitch reads
        // colours and label texts from XML attributes and animates the thumb.
        paint.color = if (isOn) Color.parseColor("#01579B") else Color.parseColor("#9E9E9E")
        canvas.drawRoundRect(0f, 0f, w, h, r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isOn) w - r else r, r, r * 0.8f, paint)
    }
}
