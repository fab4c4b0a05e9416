/*
 * Sends an interest request from the signed-in user to an activity's host when the dialog button
 * is clicked. The fragment's input check must pass, and the progress bar must not already be
 * visible, so a click during a pending request sends nothing. The response goes to a
 * MatchRequestCallback holding the presenter.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.ui.custom.TypefaceEditText

class HostActivityClickListener(
    val fragment: SendRequestDialogFragment,
    val hostId: String,
    val activityId: String
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.isInputValid() && fragment.requireView()
                .findViewById<ProgressBar>(R.id.progressBar).visibility != ProgressBar.VISIBLE
        ) {
            val presenter = fragment.presenter
            // This chain throws if preferences hold no user data or no user id.
            val userId = PreferenceDataHelper.getInstance(fragment.requireContext())!!
                .getUserData()!!.userSeqID!!
            val description =
                fragment.requireView().findViewById<TypefaceEditText>(R.id.etDesc).text.toString()
                    .trim()
            presenter.view.showLoading(true)
            val request = MatchRequest()
            request.hostUserSeqID = hostId
            request.seekerUserSeqID = userId
            request.activitySeqID = activityId
            request.statusCode = "I"
            request.description = description
            presenter.api.sendInterest(request).enqueue(MatchRequestCallback(presenter))
        }
    }
}
