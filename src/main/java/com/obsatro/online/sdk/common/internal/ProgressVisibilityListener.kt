/*
 * Shows or hides the dialog fragment's progress bar. Because it uses requireView, it must only run
 * while the fragment's view exists.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R

class ProgressVisibilityListener(private val owner: DislikeDialogFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val progressBar = owner.requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.setVisible(visible)
    }
}
