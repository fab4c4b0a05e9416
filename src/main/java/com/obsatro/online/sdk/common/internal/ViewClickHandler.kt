/*
 * Serves as one shared click listener whose clickType picks an action and casts target to the type
 * that action expects, so a mismatched target throws ClassCastException. Codes 0, 2, 5 and 7
 * dismiss dialogs, 1 picks the male option, and 3 asks before completing an activity. Codes 4 and
 * 10 go back, 6, 8, 9 and the fallback open other screens, 11 shows the entered PIN, 12 steps the
 * profile pager back and 13 saves a chat setting.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.chaos.view.PinView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.NonSwipeableViewPager
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import com.ralronex.lavevent.ui.profile.wallet.history.WalletHistoryActivity
import kotlinx.coroutines.launch

class ViewClickHandler(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                target as SendRequestDialogFragment
                target.dismiss()
            }
            1 -> {
                target as AddActivity
                // Gender index 0 pairs with tvMale, and the other two options are deselected so
                // only one looks selected.
                target.selectedGender = 0
                target.selectOption(target.findViewById<TypefaceTextView>(R.id.tvMale))
                target.unselectOption(target.findViewById<TypefaceTextView>(R.id.tvFemale))
                target.unselectOption(target.findViewById<TypefaceTextView>(R.id.tvBothGender))
            }
            2 -> {
                target as SelectCategoryDialog
                target.dismiss()
            }
            3 -> {
                target as MyActivityDetails
                // The dialog is built once and cached on target, and later clicks reshow it only
                // if it is not already showing.
                if (target.dialog == null) {
                    val dialogBuilder = AlertDialog.Builder(target)
                    dialogBuilder.setMessage(R.string.my_activity_alert_message)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            val activitySeqId = target.activityData?.activitySeqId ?: ""
                            target.viewModel.scope.launch { target.viewModel.completeActivity(activitySeqId) }
                        }
                        .setNegativeButton(R.string.no) { _, _ -> }
                    target.dialog = dialogBuilder.create()
                    target.dialog?.show()
                } else if (target.dialog?.isShowing == false) {
                    target.dialog?.show()
                }
            }
            4 -> {
                target as PhotosActivity
                target.onBackPressed()
            }
            5 -> {
                target as MatchesDialog
                // Reports the return-to-matches action to the dialog before dismissing it.
                target.onActionState(MatchesDialogAction.GET_BACK_TO_MATCHES)
                target.dismiss()
            }
            6 -> {
                target as StartChatActivity
                target.openActivityDetail()
            }
            7 -> {
                target as HelpDialogFragment
                target.dismiss()
            }
            8 -> {
                target as ExploreFragment
                // Without activityData this opens AddActivity with request code 1001, and the
                // extra put is then null. Otherwise it opens the existing activity's details.
                // Either way the fragment must be hosted by HomeActivity or the cast throws.
                if (target.activityData == null) {
                    AnalyticsLogger.logEvent("add_activity")
                    val activity: ComponentActivity = target.activity as HomeActivity
                    val intent = Intent(activity, AddActivity::class.java)
                    intent.putExtra("activity", target.activityData)
                    // Started from the activity, not the fragment, so the result is delivered to
                    // HomeActivity.
                    activity.startActivityForResult(intent, 1001)
                } else {
                    MyActivityDetails.start(target.activity as HomeActivity, target.activityData)
                }
            }
            9 -> {
                target as ProfileFragment
                val context = target.requireContext()
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            10 -> {
                target as ForgotPasswordFragment
                target.requireActivity().onBackPressed()
            }
            11 -> {
                target as OtpFragment
                // Passes the PinView's current text, which may be empty, to showMessage.
                target.showMessage(target.requireView().findViewById<PinView>(R.id.codeView).text.toString())
            }
            12 -> {
                target as ProfileActivity
                // Steps back one page, so from item 2 nextSelected is 1. This requires the pager
                // to be past item 0, since -1 is not a valid index.
                val nextSelected =
                    target.findViewById<NonSwipeableViewPager>(R.id.profileViewPager).currentItem - 1
                // The pager index is used directly as the ProfileGender ordinal, so page order
                // must match the enum order.
                target.viewModel.currentStep = ProfileGender.values()[nextSelected]
                val pager: ViewPager = target.findViewById<NonSwipeableViewPager>(R.id.profileViewPager)
                pager.setCurrentItem(nextSelected, true)
            }
            13 -> {
                target as SettingsActivity
                val value = target.viewModel
                // The switch's state at click time is what gets stored under isShowAllChats.
                val isChecked = target.findViewById<SwitchCompat>(R.id.switchShowAllChats).isChecked
                // Writes straight to the underlying SharedPreferences, and apply saves
                // asynchronously without reporting failure.
                val editor = value.prefs.prefsHelper.preferences.edit()
                editor.putBoolean("isShowAllChats", isChecked)
                editor.apply()
            }
            else -> {
                // Every clickType not matched above, including negative values, lands here.
                target as WalletActivity
                target.startActivity(
                    Intent(
                        target,
                        WalletHistoryActivity::class.java
                    )
                )
            }
        }
    }
}
