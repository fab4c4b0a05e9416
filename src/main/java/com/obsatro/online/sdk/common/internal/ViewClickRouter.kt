/*
 * Turns one view click into one of sixteen screen-specific actions, chosen by the integer kind
 * given at construction. Each branch casts the stored target to the screen type it expects, so a
 * kind paired with the wrong target throws ClassCastException only when the view is clicked.
 * Several branches first check the screen's internet connection and do nothing when it is offline.
 * Follow-up work is handed on to dialog listeners, an enqueued callback or view model calls, so
 * most branches return before that work finishes.
 */
package com.obsatro.online.sdk.common.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.invite.InviteFriendsActivity
import com.ralronex.lavevent.ui.onboarding.post_registration.PostRegistrationActivity
import com.ralronex.lavevent.ui.profile.block.BlockUserActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.views.ChangePasswordActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * Click listener shared by several screens; [kind] selects which handler runs on [target].
 */
class ViewClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is never read; the outcome depends only on kind and target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            SENSITIVE_PHOTOS -> {
                val activity = target as ActivityDetailActivity
                if (activity.hasInternetConnection()) {
                    // A host blocks the user and a non-host flags the activity, both with the same
                    // reason text.
                    if (activity.isHost) activity.blockUser("Sensitive Photos")
                    else activity.flagActivity("Sensitive Photos")
                }
            }
            SELECT_BOTH_GENDERS -> {
                val activity = target as AddActivity
                // The value 2 stands for both genders; the two single-gender options are cleared
                // and the "both" option is selected so the screen matches the stored choice.
                activity.selectedGender = 2
                activity.unselectOption(activity.findCachedViewById(R.id.tvMale) as TypefaceTextView)
                activity.unselectOption(activity.findCachedViewById(R.id.tvFemale) as TypefaceTextView)
                activity.selectOption(activity.findCachedViewById(R.id.tvBothGender) as TypefaceTextView)
            }
            CANCEL_ACTIVITY -> {
                val details = target as MyActivityDetails
                if (details.hasInternetConnection()) {
                    // The dialog window's background is set to the transparent colour, so only the
                    // inflated layout is drawn.
                    val dialog = AlertDialog.Builder(details, R.style.ThemeOverlay_AppCompat_Dialog).create()
                    val inflater = LayoutInflater.from(details)
                    val dialogView = inflater.inflate(R.layout.dialog_cancel_activity, null)
                    dialog.setView(dialogView)
                    dialog.window!!.setBackgroundDrawable(
                        ColorDrawable(ContextCompat.getColor(details, R.color.transparent))
                    )
                    // The buttons are looked up after show(), because AlertDialog builds its
                    // content then; looking them up earlier would give null and the !! would
                    // throw.
                    dialog.show()
                    dialog.findViewById<TypefaceTextView>(R.id.tvCancelActivity)!!
                        .setOnClickListener(CancelActivityClickListener(details, dialog))
                    // The "No" button is wired to DialogDismissListener with the same dialog.
                    dialog.findViewById<TypefaceTextView>(R.id.tvNo)!!
                        .setOnClickListener(DialogDismissListener(dialog, 0))
                }
            }
            UPLOAD_PHOTOS -> {
                val activity = target as PhotosActivity
                if (activity.hasInternetConnection()) {
                    val vm = activity.viewModel
                    // The upload is passed the screen's current image size and its selected
                    // photos, and only starts while the device is online.
                    vm.uploadImageBatch(
                        activity.imageSize,
                        activity.selectedPhotos,
                    )
                }
            }
            CLOSE_CHAT -> {
                (target as ChatActivity).finish()
            }
            START_CHAT -> {
                val activity = target as StartChatActivity
                if (activity.hasInternetConnection()) {
                    val vm = activity.viewModel
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    vm.viewModelScope.launch { startChatCoroutine(vm) }
                }
            }
            DISMISS_SHEET -> {
                (target as ClosableBottomSheet).dismiss()
            }
            DISMISS_MARKER_DETAIL -> {
                (target as MarkerDetailFragment).dismissMarkerDetail(false)
            }
            OPEN_BLOCKED_USERS -> {
                // The fragment must be attached to a HomeActivity; if it is detached, activity is
                // null and the cast throws.
                val activity = (target as SettingsFragment).activity as HomeActivity
                activity.startActivity(Intent(activity, BlockUserActivity::class.java))
            }
            COPY_REFERRAL_CODE -> {
                val activityRef = target as InviteFriendsActivity
                // "clipboard" is the same string as Context.CLIPBOARD_SERVICE.
                val clipboard = activityRef.getSystemService("clipboard") as ClipboardManager
                // The copied text is whatever textCode shows when the click happens.
                val clip = ClipData.newPlainText(
                    "Referral code",
                    (activityRef.findCachedViewById(R.id.textCode) as TextView).text.toString(),
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activityRef, R.string.copy_clipboard, Toast.LENGTH_SHORT).show()
            }
            OPEN_HOME -> {
                val activity = target as PostRegistrationActivity
                activity.startActivity(
                    Intent(activity, HomeActivity::class.java).apply {
                        putExtra("argNotification", true)
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // home cannot return to the registration flow.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
            CLEAR_ALL_PROFILE_DATA -> {
                val ctx = target as ProfileActivity
                val vm = ctx.viewModel
                // The steps run in order: log the event, clear stored preferences, then set
                // finishEvent to null.
                AnalyticsLogger.logEvent("start_all_over")
                vm.prefs.clearData()
                vm.finishEvent.value = null
            }
            CONFIRM_PASSWORD_CHANGE -> {
                val ctx = target as ChangePasswordActivity
                // Hide the soft keyboard before asking for confirmation
                val inputManager = ctx.getSystemService("input_method") as InputMethodManager
                // With no focused view there is no window token, so hiding the keyboard is
                // skipped.
                if (ctx.currentFocus != null) {
                    inputManager.hideSoftInputFromWindow(
                        ctx.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS,
                    )
                }
                (ctx.findCachedViewById(R.id.etNewPassword) as TypefaceEditText).isFocusable = false
                (ctx.findCachedViewById(R.id.etRepeatPassword) as TypefaceEditText).isFocusable = false
                // Yes goes to ChangePasswordClickListener and No to CancelPasswordChangeListener;
                // both are given the activity.
                val builder = AlertDialog.Builder(ctx, R.style.AlertDialog)
                builder.setMessage(ctx.getString(R.string.change_password_disc))
                builder.setPositiveButton(R.string.yes, ChangePasswordClickListener(ctx))
                builder.setNegativeButton(R.string.no, CancelPasswordChangeListener(ctx, 0))
                builder.create().show()
            }
            SAVE_PROFILE -> {
                val activity = target as EditProfileActivity
                if (activity.isFormValid()) {
                    // The DOB field holds an age as a whole number. parseInt throws on empty or
                    // non-numeric text, so this relies on isFormValid having checked the field.
                    // For example, "17" shows the toast and "18" goes on to the request.
                    val age = Integer.parseInt((activity.findCachedViewById(R.id.etDOB) as TypefaceEditText).text.toString())
                    if (age < 18) {
                        Toast.makeText(activity, R.string.at_least_age_eighteen_require, Toast.LENGTH_SHORT).show()
                    } else {
                        // The activity's networkObserver must be an ApiPagingSource, or this cast
                        // throws.
                        val presenter = activity.networkObserver as ApiPagingSource
                        val name = (activity.findCachedViewById(R.id.etName) as TypefaceEditText).text.toString().trim()
                        // The age is parsed again from the same field, giving the same value as
                        // age.
                        val age2 = Integer.parseInt((activity.findCachedViewById(R.id.etDOB) as TypefaceEditText).text.toString())
                        val about = (activity.findCachedViewById(R.id.etAboutMe) as TypefaceEditText).text.toString().trim()
                        // Gender is "M" only when the text exactly equals the gender_man string;
                        // any other text, including an empty field, becomes "F".
                        val gender = if ((activity.findCachedViewById(R.id.etGender) as TypefaceEditText).text.toString()
                            == activity.getString(R.string.gender_man)) "M" else "F"
                        // The progress indicator is shown before the request is built and sent.
                        presenter.view.showProgress(true)
                        val request = EditProfileRequest()
                        val preferences = presenter.preferenceDataHelper
                        // Stored user data must exist; getUserData() returning null makes the !!
                        // throw, here and again for userSeqID.
                        val user = preferences.getUserData()!!
                        request.name = name
                        request.age = age2
                        request.aboutMe = about
                        request.gender = gender
                        request.userSeqID = preferences.getUserData()!!.userSeqID
                        // Notification settings default to enabled when not stored yet
                        request.notifyMyActivity =
                            if (user.notifyMyActivity == null) true else user.notifyMyActivity!!
                        request.notifyAcceptMyRequest =
                            if (user.notifyAcceptMyRequest == null) true else user.notifyAcceptMyRequest!!
                        request.messageNotification =
                            if (user.messageNotification == null) true else user.messageNotification!!
                        // enqueue sends the request asynchronously. EditProfileCallback receives
                        // the presenter and the submitted name, age, gender and about text.
                        presenter.apiService.editProfile(request)
                            .enqueue(EditProfileCallback(presenter, name, age2, gender, about))
                    }
                }
            }
            OPEN_HELP -> {
                val activity = target as WalletActivity
                // The help dialog is shown through the wallet screen's supportFragmentManager.
                HelpDialogFragment.show(activity.supportFragmentManager)
            }
            else -> {
                // Every kind outside 0 to 14, including negative values, ends up here, so the
                // target must be a ReferralFragment.
                val fragment = target as ReferralFragment
                val viewModel = fragment.viewModel
                // requireView throws if the fragment has no view. The entered code is passed on as
                // typed, without trimming.
                val code = fragment.requireView().findViewById<AppCompatEditText>(R.id.editCode).text.toString()
                viewModel.redeem(code)
            }
        }
    }

    /**
     * These constants are the values accepted for kind, numbered 0 to 14 with no gaps; each
     * selects the matching branch in onClick.
     */
    companion object {
        const val SENSITIVE_PHOTOS = 0
        const val SELECT_BOTH_GENDERS = 1
        const val CANCEL_ACTIVITY = 2
        const val UPLOAD_PHOTOS = 3
        const val CLOSE_CHAT = 4
        const val START_CHAT = 5
        const val DISMISS_SHEET = 6
        const val DISMISS_MARKER_DETAIL = 7
        const val OPEN_BLOCKED_USERS = 8
        const val COPY_REFERRAL_CODE = 9
        const val OPEN_HOME = 10
        const val CLEAR_ALL_PROFILE_DATA = 11
        const val CONFIRM_PASSWORD_CHANGE = 12
        const val SAVE_PROFILE = 13
        const val OPEN_HELP = 14
        // any other kind redeems the code entered in a ReferralFragment
    }
}
