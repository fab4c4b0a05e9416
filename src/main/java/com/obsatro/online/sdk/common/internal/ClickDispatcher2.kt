/*
 * One click listener class serves many screens. caseId picks a branch, and target is cast to the
 * screen type that branch expects, so a mismatched pair throws ClassCastException on the click,
 * not at construction. Each branch calls into that screen: it starts activities, shows or
 * dismisses dialogs, saves settings or launches a coroutine on the view model's scope. Any caseId
 * that is not one of the constants falls to the last branch, which treats target as
 * WalletHistoryActivity and goes back.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import com.ralronex.lavevent.ui.profile.wallet.history.WalletHistoryActivity
import com.ralronex.lavevent.ui.profile.wallet.referral.ReferralActivity
import kotlinx.coroutines.launch

class ClickDispatcher2(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            IDX_SEND_REQUEST_CANCEL -> (target as SendRequestDialogFragment).let { dlg -> SendRequestDialogFragment.Companion.let { companion -> dlg.dismiss() } }

            IDX_ADD_ACTIVITY_ACTION -> (target as AddActivity).let { screen ->
                AddActivity.Companion.let { companion ->
                    if (!screen.validateFields()) return@let
                    if (screen.preferenceHelper.getUserData() == null) return@let
                    // No activityData means a new activity: an analytics event is logged and
                    // fetchActivityCoroutine runs. Otherwise the existing activity's seq id goes
                    // along with the request to submitActivity.
                    if (screen.activityData == null) {
                        AnalyticsLogger.logEvent("add_activity_finish")
                        screen.viewModel.let { vm ->
                            val payload = screen.buildRequest()
                            vm.scope.launch { vm.fetchActivityCoroutine(payload) }
                        }
                    } else {
                        screen.viewModel.let { vm ->
                            val payload = screen.buildRequest()
                            val sid = screen.activityData?.activitySeqId ?: ""
                            vm.scope.launch { submitActivity(vm, payload, sid) }
                        }
                    }
                }
            }

            IDX_ACTIVITY_REPLY -> (target as MyActivityDetails).let { screen ->
                MyActivityDetails.Companion.let { companion ->
                    val match = screen.viewModel.matchesLiveData.value
                    match?.let { ChatActivity.launch(screen, it) }
                }
            }

            IDX_MATCH_CHAT -> (target as MatchesDialog).let { dlg ->
                MatchesDialog.Companion.let { companion ->
                    dlg.onActionState(MatchAction.START_CHAT)
                    // The dialog closes only after onActionState has returned.
                    dlg.dismiss()
                }
            }

            IDX_CHAT_RATE -> (target as StartChatActivity).let { screen ->
                StartChatActivity.Companion.let { companion ->
                    val transaction = screen.supportFragmentManager.beginTransaction()
                    // The tag check keeps repeated clicks from stacking a second review dialog;
                    // the transaction begun above is committed only by show.
                    if (screen.supportFragmentManager.findFragmentByTag("ActivityReviewDialog") == null) {
                        RateReviewDialogFragment.Companion.let { fac ->
                            val payload = screen.matchData
                            val args = Bundle()
                            val dialog = RateReviewDialogFragment()
                            dialog.arguments = args
                            args.putSerializable("match_data", payload)
                            dialog.show(transaction, "ActivityReviewDialog")
                        }
                    }
                }
            }

            IDX_EXPLORE_HELP -> (target as ExploreFragment).let { frag -> ExploreFragment.Companion.let { companion -> HelpDialogFragment.Companion.let { fac -> fac.show(frag.childFragmentManager) } } }
            IDX_PROFILE_EDIT -> (target as ProfileFragment).let { frag ->
                ProfileFragment.Companion.let { companion ->
                    EditProfileActivity.Companion.let { fac ->
                        val home = frag.activity as HomeActivity
                        // Started from the host activity with request code 122, so the result goes
                        // to HomeActivity's onActivityResult; the cast fails if the fragment sits
                        // in any other activity.
                        home.startActivityForResult(Intent(home, EditProfileActivity::class.java), 122)
                    }
                }
            }
            IDX_LOCATION_CLEAR -> (target as LocationSelectionActivity).let { screen ->
                LocationSelectionActivity.Companion.let { companion ->
                    val editable = screen.findViewById<TypefaceEditText>(R.id.etSearch).text!!
                    editable.clear()
                    // ivClose is looked up on the screen rather than on the clicked view v, which
                    // this listener never reads.
                    screen.findViewById<AppCompatImageView>(R.id.ivClose).visibility = View.GONE
                }
            }

            IDX_BACK -> (target as ObservingFragment).let { frag -> frag.requireActivity().onBackPressed() }
            IDX_SETTINGS_SAVE -> (target as SettingsActivity).let { screen -> SettingsActivity.Companion.let { companion -> screen.saveSettings() } }
            IDX_WALLET_REFERRAL -> (target as WalletActivity).let { screen ->
                WalletActivity.Companion.let { companion ->
                    ReferralActivity.Companion.let { fac ->
                        screen.startActivity(Intent(screen, ReferralActivity::class.java))
                    }
                }
            }

            else -> (target as WalletHistoryActivity).let { screen -> WalletHistoryActivity.Companion.let { companion -> screen.onBackPressed() } }
        }
    }

    /**
     * Case ids run from 0 to 10 and have no constant for WalletHistoryActivity, which reaches its
     * branch only through the else case.
     */
    companion object {
        const val IDX_SEND_REQUEST_CANCEL = 0
        const val IDX_ADD_ACTIVITY_ACTION = 1
        const val IDX_ACTIVITY_REPLY = 2
        const val IDX_MATCH_CHAT = 3
        const val IDX_CHAT_RATE = 4
        const val IDX_EXPLORE_HELP = 5
        const val IDX_PROFILE_EDIT = 6
        const val IDX_LOCATION_CLEAR = 7
        const val IDX_BACK = 8
        const val IDX_SETTINGS_SAVE = 9
        const val IDX_WALLET_REFERRAL = 10
    }
}
