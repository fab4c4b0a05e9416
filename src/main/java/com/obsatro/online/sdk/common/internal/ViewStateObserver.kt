/*
 * Reacts to view states from the dislike dialog. Success closes the sheet and updates or finishes
 * the host activity. An error shows its message as a short toast, and a notice logs out through
 * the hosting base activity.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.LinearLayout
import android.widget.Toast
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class ViewStateObserver(private val host: DislikeDialogFragment) : (ViewState) -> Unit {
        override fun invoke(tt: ViewState): Unit {
            // Success runs the dislike-success path and closes the sheet.
            if (tt is ViewState.Success) {
                host.onDislikeSuccess()
                host.dismissSheet(false, false)
                // The "flag" argument picks the host screen: 1 finishes a chat activity and 2 a
                // start-chat activity. Any other value, or no arguments at all, falls to the
                // activity-detail branch.
                when (host.arguments?.getInt("flag")) {
                    1 -> (host.activity as ChatActivity).finish()
                    2 -> (host.activity as StartChatActivity).finish()
                    else -> {
                        // If the host is not an activity detail screen, nothing more happens.
                        val vc = (host.activity as? ActivityDetailActivity)
                            ?: return
                        val llBottom = vc.findViewById<LinearLayout>(com.frendee.lavevent.R.id.llBottom)
                        llBottom.hide()
                        val textDescriptionSeeker = vc.findViewById<TypefaceTextView>(com.frendee.lavevent.R.id.textDescriptionSeeker)
                        textDescriptionSeeker.hide()
                        val matchData = vc.matchData
                        // With match data, the status code becomes C and the screen closes with a
                        // result. Otherwise only the activity data's matching status is set to C
                        // and the screen stays open.
                        if (matchData != null) {
                            matchData.statusCode = "C"
                            vc.finishWithResult()
                        } else
                            vc.activityData.matchingStatusCode = "C"
                    }
                }
            } else if (tt is ViewState.ErrorState) {
                val message = tt.message
                Toast.makeText(host.activity!!, message, Toast.LENGTH_SHORT).show()
            }  else if (tt is ViewState.NoticeState){
                when(val act = host.activity){
                    is BaseNetworkActivity<*>->act.logout()
                    is BaseViewModelActivity->act.logout()
                }

            }
        }
    }
