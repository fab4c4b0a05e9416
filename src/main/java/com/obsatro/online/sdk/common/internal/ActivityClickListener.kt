/*
 * Handles a click by launching removal of one activity, keyed by host, seeker and activity ids, in
 * the dialog view model's coroutine scope, but only while selection is active.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import android.widget.ProgressBar
import com.frendee.lavevent.R
import kotlinx.coroutines.launch

class ActivityClickListener(
    private val fragment: DislikeDialogFragment,
    private val hostId: String,
    private val seekerId: String,
    private val activityId: String
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.isSelectionActive()) {
            // While the progress bar is visible, taps are ignored, so no second removal starts.
            if (fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE) {
                val viewModel = fragment.viewModel
                viewModel.scope.launch {
                    viewModel.removeActivity(hostId, seekerId, activityId)
                }
            }
        }
    }
}
