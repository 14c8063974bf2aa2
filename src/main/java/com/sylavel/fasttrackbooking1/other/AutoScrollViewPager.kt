package com.sylavel.fasttrackbooking1.other

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that moves to the next page every [interval] milliseconds once
 * [startAutoScroll] is called.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Milliseconds between two scrolls; read at each step. */
    var interval: Long = 1500

    /** Whether the jump from the last page back to the first is animated. */
    var borderAnimation = true

    private var cycle = true
    private var stopScrollWhenTouch = true
    private var isAutoScroll = false
    private var isStoppedByTouch = false
    private val scrollHandler = Handler(Looper.getMainLooper())

    private val scrollStep = object : Runnable {
        override fun run() {
            scrollOnce()
            scrollHandler.postDelayed(this, interval)
        }
    }

    fun startAutoScroll() {
        isAutoScroll = true
        scrollHandler.removeCallbacks(scrollStep)
        scrollHandler.postDelayed(scrollStep, interval)
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        scrollHandler.removeCallbacks(scrollStep)
    }

    /** With cycle on, the last page is followed by the first; otherwise scrolling stops there. */
    fun setCycle(cycle: Boolean) {
        this.cycle = cycle
    }

    fun setStopScrollWhenTouch(stopScrollWhenTouch: Boolean) {
        this.stopScrollWhenTouch = stopScrollWhenTouch
    }

    private fun scrollOnce() {
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = currentItem + 1
        if (next < count) {
            setCurrentItem(next, true)
        } else if (cycle) {
            setCurrentItem(0, borderAnimation)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (stopScrollWhenTouch) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStoppedByTouch = true
                stopAutoScroll()
            } else if (ev.actionMasked == MotionEvent.ACTION_UP && isStoppedByTouch) {
                isStoppedByTouch = false
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }
}
