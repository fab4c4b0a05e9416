/*
 * Wraps a view's existing touch listener so that each ACTION_UP, while both root and host views
 * are still alive, logs the mapped event before the touch is forwarded. Views are held weakly so
 * the listener does not keep them alive.
 */
package com.obsatro.online.sdk.common.internal

import android.view.MotionEvent
import android.view.View

import java.lang.ref.WeakReference

internal object TouchHelper {

    class MappingTouchListener(private val mapping: ViewMapping, rootView: View, hostView: View) :
        View.OnTouchListener {

        private val hostView = WeakReference(hostView)
        private val rootView = WeakReference(rootView)

        private val delegate = ViewHierarchyUtils.getTouchListener(hostView)
        private val handlesTouch = true

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val root = rootView.get()
            val host = hostView.get()

            if (root != null && host != null && event.action == MotionEvent.ACTION_UP) {
                MappedEventLogger.logEvent(mapping, root, host)
            }
            // The delegate, read once at construction, decides the result: true only when it
            // exists and handles the touch, false when there is none.
            return delegate?.onTouch(v, event) == handlesTouch
        }
    }

    private const val NONE = 0
}
