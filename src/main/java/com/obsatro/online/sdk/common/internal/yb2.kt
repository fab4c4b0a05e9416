package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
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
                TODO("chat helper")
            }

            4 -> (target as StartChatActivity).let { screen ->
                TODO("start-chat helper")
            }

            else -> (target as UploadIdActivity).let { screen ->
                TODO("own-profile helper")
            }
        }
    }
}
