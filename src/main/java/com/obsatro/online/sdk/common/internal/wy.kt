package com.obsatro.online.sdk.common.internal

import android.view.View
import kotlinx.coroutines.launch
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity

/** Click handler shared by several screens; [kind] selects the action and [target] is its screen. */
class wy(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as MyActivityDetails).let { screen ->
                // Completes the shown activity; the screen closes with RESULT_OK when the back end
                // agrees.
                if (screen.hasInternetConnection()) {
                    val activitySeqId = screen.activityData?.activitySeqId ?: ""
                    screen.viewModel.scope.launch { screen.viewModel.completeActivity(activitySeqId) }
                }
            }

            4 -> (target as PhotosActivity).let { screen ->
                TODO("own-profile helper")
            }

            6 -> (target as StartChatActivity).let { screen ->
                TODO("start-chat helper")
            }

            12 -> (target as ProfileActivity).let { screen ->
                TODO("profile-creation helper")
            }

            else -> (target as WalletActivity).let { screen ->
                TODO("wallet helper")
            }
        }
    }
}
