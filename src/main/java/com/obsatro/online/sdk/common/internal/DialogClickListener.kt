/*
 * Picks the action from the choice fixed at construction; the `which` index passed to onClick is
 * never read. What the owner must be depends on that choice, so a wrong pairing fails at the cast
 * with ClassCastException.
 */
package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import kotlinx.coroutines.launch

// Choice 0 deletes the shown activity; any other choice opens the app's settings page.
class DialogClickListener(private val owner: Any, private val choice: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (choice) {
            0 -> {
                val details = owner as MyActivityDetails
                val viewModel = details.viewModel
                // A missing activityData gives an empty id, which is still passed to
                // deleteActivity.
                val activityId = details.activityData?.activitySeqId ?: ""
                // deleteActivity runs in a coroutine on the view model's scope, so onClick returns
                // at once.
                viewModel.scope.launch { viewModel.deleteActivity(activityId) }
            }
            else -> {
                val host = owner as androidx.fragment.app.Fragment
                try {
                    host.startActivityForResult(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:com.frendee.lavevent")
                        ),
                        1
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
