/*
 * Routes one click callback to one of twelve screen actions, picked by an integer that is fixed
 * when the listener is built. Each branch casts the stored owner to the screen type that its id
 * implies. The id and owner must therefore be paired correctly, or the click throws a
 * ClassCastException. Branches go back or close, launch view-model work on a coroutine scope, open
 * a dialog or share sheet, or restart into the home screen. Any id outside 0 to 11 dismisses the
 * owner as an AlertDialog.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.invite.InviteFriendsActivity
import com.ralronex.lavevent.ui.onboarding.post_registration.PostRegistrationActivity
import com.ralronex.lavevent.ui.profile.block.BlockUserActivity
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import com.ralronex.lavevent.ui.profile.views.UploadIdActivity
import kotlinx.coroutines.launch

/** Shared click listener; [actionId] selects which screen action runs on [owner]. */
class ClickDispatcher(
    val owner: View.OnCreateContextMenuListener,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                (owner as MyActivityDetails).onBackPressed()
            }
            1 -> {
                (owner as ChatActivity).apply {
                    val chatViewModel = viewModel
                    // The field is read and trimmed into an immutable String before the coroutine
                    // starts, so the launched send keeps this text after the field is cleared.
                    val message = findViewById<TypefaceEditText>(R.id.etMessage).text.toString().trim()
                    chatViewModel.scope.launch { chatViewModel.sendMessage(message) }
                    // Clearing does not wait for sendMessage to finish, so the field empties
                    // straight away even if the send later fails.
                    findViewById<TypefaceEditText>(R.id.etMessage).text?.clear()
                }
            }
            2 -> {
                (owner as StartChatActivity).apply {
                    // The activity is passed to ChatRequestListener, so that listener can act on
                    // this screen when the dialog responds.
                    DialogAcceptRequest.show(supportFragmentManager, ChatRequestListener(this))
                }
            }
            3 -> {
                (owner as MapFragment).apply {
                    enableLocationComponent(true)
                }
            }
            4 -> {
                (owner as ProfileFragment).apply {
                    AnalyticsLogger.logEvent("delete_profile")
                    // The analytics event is logged before the dialog appears, so it is recorded
                    // even if the user cancels.
                    showLogoutDialog(true)
                }
            }
            5 -> {
                (owner as InviteFriendsActivity).apply {
                    ShareCompat.IntentBuilder(this)
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.app_name))
                        .setText(getString(R.string.invite_code_message, findViewById<TextView>(R.id.textCode).text.toString()))
                        .startChooser()
                }
            }
            6 -> {
                (owner as LoginFragment).apply {
                    val viewModel = loginViewModel
                    // Resetting the error flag first clears any error left over from an earlier
                    // attempt before the new request runs.
                    viewModel.loginError.value = false
                    val request = LoginSignUpRequest().apply {
                        loginType = "Email"
                        email = viewModel.email
                        password = viewModel.password
                    }
                    // A non-null current user picks loginWithSession; otherwise the same email
                    // request goes through login.
                    if (viewModel.session.currentUser() != null) {
                        viewModel.scope.launch { viewModel.loginWithSession(request) }
                    } else {
                        viewModel.scope.launch { viewModel.login(request) }
                    }
                }
            }
            7 -> {
                (owner as PostRegistrationActivity).apply {
                    startActivity(Intent(this,HomeActivity::class.java).apply {
                        this.putExtra("argNotification",true)
                        // Clearing the task removes this screen from the back stack, so pressing
                        // back on home exits instead of returning here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    })
                }
            }
            8 -> {
                (owner as BlockUserActivity).apply {
                    onBackPressed()
                }
            }
            9 -> {
                (owner as SettingsActivity).apply {
                    finish()
                }
            }
            10 -> {
                (owner as UploadIdActivity).apply {
                    finish()
                }
            }
            11->{
                (owner as ReferralSuccessFragment).apply {
                    // The fragment has no back handling of its own, so it hands the back press to
                    // its host activity.
                    requireActivity().onBackPressed()
                }
            }
            else -> (owner as AlertDialog).dismiss()
        }
    }
}
