package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.profile.views.UploadIdActivity

/** Click handler shared by several screens; [kind] selects the action and [target] is its screen. */
class yb2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as MyActivityDetails).let { screen ->
                // Opens the form on the shown activity; MyActivityDetails rebinds from the stored
                // activity on RESULT_OK.
                val intent = Intent(screen, AddActivity::class.java)
                intent.putExtra("activity", screen.activityData)
                screen.startActivityForResult(intent, 1001)
            }

            2 -> (target as ChatActivity).let { screen ->
                // Unlike from the chat (flag 1): the dialog closes the chat once the server agrees.
                screen.viewModel.matchesLive.value?.let { match ->
                    val isHost = match.host?.userSeqId == screen.viewModel.prefs.getUserData()?.userSeqID
                    DislikeDialogFragment.newInstance(
                        match.activity?.activitySeqId ?: "",
                        match.host?.userSeqId ?: "",
                        match.seeker?.userSeqId ?: "",
                        (if (isHost) match.seeker else match.host)?.images as ArrayList<Image>?,
                        1
                    ).show(screen.supportFragmentManager, DislikeDialogFragment::class.java.simpleName)
                }
            }

            4 -> (target as StartChatActivity).let { screen ->
                screen.showStartChatDialog()
            }

            else -> (target as UploadIdActivity).let { screen ->
                // Hands the chosen picture back to the edit-profile screen, which uploads it: a
                // camera picture with its file path, a gallery one by its path alone.
                screen.selectedImageUri?.let { uri ->
                    screen.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("extra_image_uri", uri).putExtra("extra_image_path", screen.photoPath)
                    )
                    screen.finish()
                }
            }
        }
    }
}
