/*
 * Shows a confirmation dialog, tagged with its class name, whose accept control runs the caller's
 * callback and whose no control dismisses it. Views are found through a per-id cache that fills on
 * first lookup and is emptied in onDestroyView, so a later view hierarchy never gets views from an
 * earlier one. Click handlers are wired in onActivityCreated, and only on a fresh creation.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class DialogAcceptRequest(
    // Empty when the system re-creates the dialog (rotation, restore): the caller's answer is gone.
    private val onAccept: () -> Unit = {},
) : AppCompatDialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onAccept: () -> Unit,
        ) {
            DialogAcceptRequest(onAccept).show(fragmentManager, DialogAcceptRequest::class.java.name)
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Returns the cached view, or else searches the current view and caches a hit; it gives null
    // before the view exists or for an absent id, and such misses are not cached.
    fun findViewCached(
        id: Int,
    ): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_request_accept, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A re-created dialog has nothing to hand the accept to, so it closes.
        if (savedInstanceState != null) return dismiss()
        (findViewCached(R.id.tvAcceptPartner) as TypefaceTextView).setOnClickListener { onAccept() }
        (findViewCached(R.id.tvNo) as TypefaceTextView).setOnClickListener { dismiss() }
    }

    // The dialog and its window exist by onStart; the null check covers a fragment that shows no
    // dialog.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        }
    }

    fun R0() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        R0()
    }
}
