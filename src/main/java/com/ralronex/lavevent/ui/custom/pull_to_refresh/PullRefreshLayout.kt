/*
 * Watches touches over its children. onInterceptTouchEvent takes a downward drag away from the
 * list only while nothing can scroll up, and onTouchEvent fires the listener when the finger lifts
 * far enough below where it went down. The spinner it adds doubles as the refreshing state, so a
 * refresh ends, and pulling works again, only when the caller calls setRefreshing(false).
 */
package com.ralronex.lavevent.ui.custom.pull_to_refresh

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A frame around a list: pulling the list down from its top asks the listener to refresh, and a
 * spinner shows while it is refreshing.
 */
class PullRefreshLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val spinner = ProgressBar(context).apply { visibility = GONE }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * 64dp in pixels, for example 192px at density 3; a release must land farther than this below
     * the down point.
     */
    private val pullDistance = 64 * resources.displayMetrics.density
    private var listener: OnRefreshListener? = null
    private var downY = 0f

    var isRefreshing: Boolean
        get() = spinner.visibility == VISIBLE
        @JvmName("updateRefreshing")
        set(value) = setRefreshing(value)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after the content, so the spinner draws over it.
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        spinner.visibility = if (refreshing) VISIBLE else GONE
    }

    fun setColorSchemeColors(vararg colors: Int) {
        // Only the first colour tints the spinner.
        spinner.indeterminateTintList = ColorStateList.valueOf(colors.first())
    }

    /**
     * True when no child other than the spinner can scroll up, meaning the list shows its top.
     */
    private fun contentAtTop() =
        (0 until childCount).map { getChildAt(it) }.none { it !== spinner && it.canScrollVertically(-1) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, refreshing or scrolled down, touches go to the list untouched.
        if (!isEnabled || isRefreshing || !contentAtTop()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // Intercepts once the finger has moved down more than the touch slop; upward moves
            // never do.
            MotionEvent.ACTION_MOVE -> return ev.y - downY > touchSlop
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // With pullDistance at 192px, a pull of 100px does nothing and a pull of 200px starts
            // a refresh.
            MotionEvent.ACTION_UP -> if (ev.y - downY > pullDistance) {
                setRefreshing(true)
                listener?.onRefresh()
            }
        }
        // Returning true keeps the rest of the gesture coming here until ACTION_UP.
        return true
    }
}
