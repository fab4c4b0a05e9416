package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.frendee.lavevent.R
import kotlinx.coroutines.launch
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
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
                screen.onBackPressed()
            }

            9 -> (target as ProfileFragment).let { fragment ->
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }

            13 -> (target as SettingsActivity).let { screen ->
                val isChecked = screen.findViewById<SwitchCompat>(R.id.switchShowAllChats).isChecked
                // Kept on this device only; apply writes the switch state at click time.
                val editor = screen.viewModel.prefs.prefsHelper.preferences.edit()
                editor.putBoolean("isShowAllChats", isChecked)
                editor.apply()
            }

            6 -> (target as StartChatActivity).let { screen ->
                screen.openActivityDetail()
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
