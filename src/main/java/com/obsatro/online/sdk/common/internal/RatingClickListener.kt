/*
 * Submits a star rating for a match's activity when the dialog allows it, showing progress while
 * the request runs.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.activity.RatingRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.custom.CustomRatingBar
import kotlin.math.ceil

class RatingClickListener(
    val fragment: RateReviewDialogFragment,
    val matchData: MatchesResponseData,
    val userSeqId: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A visible progress bar means a submission is already in flight, so repeat clicks are
        // ignored until it is hidden again.
        if (fragment.canSubmit() &&
            fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE
        ) {
            val presenter = fragment.presenter
            // Host and activity ids must be present; a missing one throws before anything is sent.
            val hostUserId = matchData.host!!.userSeqId!!
            val activityId = matchData.activity!!.activitySeqId!!
            // Partial stars are rounded up, for example 3.5 becomes 4.
            val rating = ceil(fragment.requireView().findViewById<CustomRatingBar>(R.id.ratingBar).stars).toInt()
            presenter.view.setProgressVisible(true)
            val request = RatingRequest()
            request.hostUserSeqID = hostUserId
            request.userSeqID = userSeqId
            request.activitySeqID = activityId
            request.rating = rating
            presenter.apiService.rateActivity(request).enqueue(RatingCallback(presenter))
        }
    }
}
