/*
 * Routes a click to one of sixteen numbered actions or a fallback, casting [b] to the type that
 * action needs, so pairing a kind with the wrong target throws a ClassCastException on the first
 * click. Most branches close or open a screen. The others change the gender choice on the
 * add-activity form, page the photos or profile pager, turn a stored preference off, or clear the
 * stored data and restart onboarding. The extension functions at the end give the names that
 * branches 1, 3 and the fallback call.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.custom.NonSwipeableViewPager
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.invite.InviteFriendsActivity
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.views.ChangePasswordActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import com.ralronex.lavevent.ui.profile.wallet.faq.FrndFAQActivity
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/** Click handler shared by several screens; [a_4] selects the action and [b] is its target. */
class ClickRouter(val b: Any?, val a_4: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // a_4 is fixed at construction, so a listener instance runs the same branch on every
        // click.
        when (a_4) {
            0 -> {
                // Dismisses without allowing state loss. A sheet that is no longer added, or whose
                // state is already saved, stays as it is.
                val dialog: BaseBottomSheet = b as DislikeDialogFragment
                dialog.dismissSheet(false, false)
            }
            1 -> {
                val activity = b as ActivityDetailActivity
                // canReport is hasInternetConnection, so an offline tap does nothing. Online, a
                // host blocks the user and anyone else flags the activity, both with the reason
                // "Spam".
                if (activity.canReport()) {
                    if (activity.isUserReport) {
                        activity.reportUser("Spam")
                    } else {
                        activity.reportActivity("Spam")
                    }
                }
            }
            2 -> {
                val activity = b as AddActivity
                // Sets selectedGender to 1 while highlighting tvFemale and clearing tvMale and
                // tvBothGender, so only one of the three options shows as chosen.
                activity.selectedGender = 1
                val male = activity.findCachedViewById(R.id.tvMale) as TypefaceTextView
                activity.unselectOption(male)
                val female = activity.findCachedViewById(R.id.tvFemale) as TypefaceTextView
                activity.selectOption(female)
                val both = activity.findCachedViewById(R.id.tvBothGender) as TypefaceTextView
                activity.unselectOption(both)
            }
            3 -> {
                val activity = b as PhotosActivity
                // Acts only when the pager is off page 0. Without READ_EXTERNAL_STORAGE
                // (checkSelfPermission does not return 0, which is PERMISSION_GRANTED), it asks
                // through the listener. The page still switches to 0 whatever the permission's
                // state.
                if ((activity.findCachedViewById(R.id.viewPagerPhotos) as NonSwipeableViewPager).currentItem != 0) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        activity.permissionListener.requestPermission()
                    }
                    (activity.findCachedViewById(R.id.viewPagerPhotos) as NonSwipeableViewPager).currentItem = 0
                    (activity.findCachedViewById(R.id.tvGallery) as TypefaceTextView)
                        .setTextColor(ContextCompat.getColor(activity, R.color.black_01))
                    // The !! throws if the activity has no viewGallery view.
                    activity.findCachedViewById(R.id.viewGallery)!!.visibility = View.VISIBLE
                }
            }
            4 -> {
                val activity = b as ChatActivity
                activity.finish()
            }
            5 -> {
                val viewModel = (b as ExploreFragment).exploreViewModel
                val helper = viewModel.preferenceHelper
                // SharedPreferences.apply() updates the in-memory copy before it returns, so the
                // read below gets false and loadingLiveData receives false.
                val editor = helper.storage.sharedPreferences.edit()
                editor.putBoolean("isShowBalloon", false)
                editor.apply()
                // Reads the flag back after apply() and passes that stored value to loadingLiveData.
                val showBalloon = helper.storage.sharedPreferences.getBoolean("isShowBalloon", true)
                viewModel.loadingLiveData.setValue(showBalloon)
            }
            6 -> {
                val fragment = b as MapFragment
                // A matching activitySeqId opens MyActivityDetails. Any other case falls through
                // to ActivityDetailActivity. Both paths then call dismissMarkerDetail(false).
                if (fragment.preferenceDataHelper.getActivityData() != null) {
                    val seqId = fragment.activityId
                    val data = fragment.preferenceDataHelper.getActivityData()!!
                    // For example, a stored activitySeqId equal to fragment.activityId opens
                    // MyActivityDetails and returns early. A different id, or no stored data,
                    // opens ActivityDetailActivity with that id, null and false.
                    if (seqId == data.activitySeqId) {
                        val activity = fragment.activity as HomeActivity
                        val current = fragment.preferenceDataHelper.getActivityData()
                        MyActivityDetails.start(activity, current)
                        fragment.dismissMarkerDetail(false)
                        return
                    }
                }
                // The host activity is cast to HomeActivity on both paths, so a MapFragment placed
                // in another activity throws here.
                val activity = fragment.activity as HomeActivity
                val seqId = fragment.activityId
                ActivityDetailActivity.start(activity, seqId, null, false)
                fragment.dismissMarkerDetail(false)
            }
            7 -> {
                val fragment = b as ProfileFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ChangePasswordActivity::class.java))
            }
            8 -> {
                val activity = b as InviteFriendsActivity
                activity.onBackPressed()
            }
            9 -> {
                val fragment = b as ForgotPasswordFragment
                // The fragment's own viewModel is passed back into buttonClick.
                fragment.buttonClick(fragment.viewModel)
            }
            10 -> {
                val fragment = b as ObservingFragment
                // The event is logged before the stored data is cleared and onboarding starts again.
                AnalyticsLogger.logEvent("start_all_over")
                // The !! throws if getInstance returns null, and in that case onboarding is not
                // started.
                PreferenceDataHelper.getInstance(fragment.requireContext())!!.clearData()
                val context = fragment.requireContext()
                OnBoardingActivity.start(context)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val itemClickListener = b as (Pair<PhotoAction, Any?>) -> Unit
                // The listener gets GALLERY paired with null, so the action carries no payload.
                itemClickListener(PhotoAction.GALLERY to null)
            }
            12 -> {
                val activity = b as ProfileActivity
                // Pages 0, 2 and 3 advance with nextStep(). Page 1 instead sets navigateNext to
                // null for its observers. Any other page index does nothing.
                when ((activity.findCachedViewById(R.id.profileViewPager) as NonSwipeableViewPager).currentItem) {
                    0 -> activity.nextStep()
                    1 -> activity.viewModel.navigateNext.setValue(null)
                    2 -> activity.nextStep()
                    3 -> activity.nextStep()
                }
            }
            13 -> {
                val activity = b as ChangePasswordActivity
                activity.finish()
            }
            14 -> {
                val activity = b as EditProfileActivity
                activity.finish()
            }
            15 -> {
                val context = b as WalletActivity
                context.startActivity(Intent(context, FrndFAQActivity::class.java))
            }
            else -> {
                // Any a_4 outside 0 to 15 lands here and requires b to be a ReferralFragment.
                val fragment = b as ReferralFragment
                // D0() is requireActivity(), which throws an IllegalStateException when the
                // fragment is not attached.
                fragment.D0().onBackPressed()
            }
        }
    }
}

// The names its branches call their targets by: the detail screen's report (1: allowed when online,
// the host reports the user), the photos screen's permission request (3) and the referral screen's
// activity (else).
fun ActivityDetailActivity.canReport() = hasInternetConnection()
val ActivityDetailActivity.isUserReport get() = isHost
fun ActivityDetailActivity.reportUser(reason: String) = blockUser(reason)
fun ActivityDetailActivity.reportActivity(reason: String) = flagActivity(reason)
val PhotosActivity.permissionListener get() = listener
/**
 * A null listener makes this a no-op, so the tap only switches the page.
 */
fun PhotosActivity.PhotoListener?.requestPermission() { this?.onConfirm() }
fun ReferralFragment.D0() = requireActivity()
