package com.obsatro.online.sdk.common.internal

import android.app.Dialog
import android.view.View
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import kotlinx.coroutines.launch

/**
 * The cancel dialog's confirm button: closes the dialog and cancels the shown activity
 * (Activity/CancelActivity); the screen closes when the back end agrees.
 */
class CancelActivityClickListener(private val details: MyActivityDetails, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val viewModel = details.viewModel
        val activityId = details.activityData?.activitySeqId ?: ""
        viewModel.scope.launch { viewModel.deleteActivity(activityId) }
    }
}
