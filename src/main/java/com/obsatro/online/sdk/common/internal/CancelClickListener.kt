/*
 * Routes clicks from many screens through one View.OnClickListener: kind selects the action, and
 * target is cast to the screen type that action needs, so a target of the wrong type for its kind
 * throws ClassCastException on click. The actions open dialogs and activities, update view models,
 * clear input, toggle a FAQ row and open the store listing. Any kind without its own branch,
 * negative numbers included, falls to the store-listing branch, which needs a SplashActivity
 * target.
 */
package com.obsatro.online.sdk.common.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chaos.view.PinView
import com.frendee.lavevent.R
import com.mapbox.mapboxsdk.geometry.LatLng
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.filter.FilterActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import com.ralronex.lavevent.ui.splash.SplashActivity
import kotlinx.coroutines.launch
import net.cachapa.expandablelayout.ExpandableLayout

class CancelClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as MyActivityDetails
                // Nothing happens while the view model holds no match; missing activity, host or
                // seeker ids go into the dialog arguments as empty strings.
                activity.viewModel.matchesLiveData.value?.let {
                    val activityId = it.activity?.activitySeqId ?: ""
                    val hostId = it.host?.userSeqId ?: ""
                    val seekerId = it.seeker?.userSeqId ?: ""
                    // The cast requires the seeker's images to be an ArrayList or null, because
                    // the value is stored with putSerializable under profile_url.
                    val profileUrl = it.seeker?.images as ArrayList<*>?
                    val fragmentManager = activity.supportFragmentManager
                    // The dialog gets an EditModeUpdater built on this activity, and its arguments
                    // bundle carries the images and the three ids.
                    val dialog = DislikeDialogFragment(EditModeUpdater(activity))
                    val bundle = Bundle()
                    bundle.putSerializable("profile_url", profileUrl)
                    bundle.putString("activity_id", activityId)
                    bundle.putString("host_id", hostId)
                    bundle.putString("seeker_id", seekerId)
                    dialog.arguments = bundle
                    dialog.show(fragmentManager, DislikeDialogFragment::class.java.name)
                }
            }
            1 -> {
                val activity = target as ChatActivity
                // The accept dialog is shown only when a current match exists, and its listener
                // gets both the activity and that match.
                activity.viewModel.matchesLive.value?.let {
                    DialogAcceptRequest.show(activity.supportFragmentManager, ChatAcceptListener(activity, it))
                }
            }
            2 -> {
                // Here the target is the accept dialog itself rather than an activity, and the
                // click only closes it.
                val activity = target as DialogAcceptRequest
                activity.dismiss()
            }
            3 -> {
                val activity = target as StartChatActivity
                activity.showStartChatDialog()
            }
            4 -> {
                val fragment = target as ExploreFragment
                // The filter event is logged before the filter screen opens; it is started from
                // the hosting HomeActivity with request code 121, so the result goes to that
                // activity rather than the fragment.
                AnalyticsLogger.logEvent("filter")
                val activity = fragment.activity as HomeActivity
                activity.startActivityForResult(Intent(activity, FilterActivity::class.java), 121)
            }
            5 -> {
                val fragment = target as MapFragment
                // Copies the map camera's current centre into the explore view model's
                // cameraTarget; while the map is not yet available the click does nothing.
                fragment.mapboxMap?.let {
                    val viewModel = fragment.exploreViewModel
                    val latLng: LatLng = it.cameraPosition.target
                    viewModel.cameraTarget.value = latLng
                }
            }
            6 -> {
                val activity = target as LocationSelectionActivity
                activity.finish()
            }
            7 -> {
                val fragment = target as OtpFragment
                (fragment.requireView().findViewById<PinView>(R.id.codeView)).text?.clear()
                fragment.resendCode()
            }
            8 -> {
                val fragment = target as SignUpFragment
                val viewModel = fragment.viewModel
                // Mismatched passwords only post a message; the sign-up request is launched on the
                // view model's scope only when both fields are equal, so the click returns without
                // waiting for it.
                if (viewModel.password != viewModel.confirmPassword) {
                    val message = fragment.getString(R.string.sign_up_passwords_not_match)
                    viewModel.messages.value = message
                } else {
                    viewModel.scope.launch {
                        viewModel.submitSignUpRequest()
                    }
                }
            }
            9 -> {
                val fragment = target as GenderSelectionFragment
                val viewModel = fragment.genderViewModel
                // This listener always selects "F", and the page is checked again.
                viewModel.gender.value = "F"
                viewModel.validateThirdStep()
            }
            10 -> {
                val activity = target as SettingsActivity
                activity.saveSettings()
            }
            11 -> {
                val activity = target as WalletActivity
                activity.onBackPressed()
            }
            12 -> {
                val holder = target as FaqAdapter.FaqViewHolder
                // The row's current state picks the action: an expanded row collapses and shows
                // the plus icon, a collapsed row expands and shows the minus icon.
                val isExpanded = holder.itemView.findViewById<ExpandableLayout>(R.id.expandableContainer).isExpanded
                val itemView = holder.itemView
                if (isExpanded) {
                    itemView.findViewById<ExpandableLayout>(R.id.expandableContainer).collapse()
                    itemView.findViewById<AppCompatImageView>(R.id.iconFAQ).setImageResource(R.drawable.ic_plus)
                } else {
                    itemView.findViewById<ExpandableLayout>(R.id.expandableContainer).expand()
                    itemView.findViewById<AppCompatImageView>(R.id.iconFAQ).setImageResource(R.drawable.ic_minus)
                }
            }
            else -> {
                val appActivity: Context? = target as SplashActivity
                // The app's own package name fills in both store links below.
                val packageStr = appActivity!!.packageName
                // The market link is tried first; when no installed app can handle it,
                // ActivityNotFoundException switches to the web address of the same listing.
                try {
                    appActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageStr")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    appActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageStr")
                        )
                    )
                }
            }
        }
    }
}
