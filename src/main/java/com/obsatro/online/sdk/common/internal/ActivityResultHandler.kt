package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.Observer
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.custom.CustomRatingBar

/**
 * One object serves two callbacks. captured must be an ActivityDetailActivity for the rating and
 * change callbacks, or the cast throws. Its task continuation stands in
 * ActivityResultHandlerInternals.kt, kept out of the build.
 */
class ActivityResultHandler(private val captured: Any) :
    Observer<Void?>, CustomRatingBar.RatingListener {

    override fun onRatingChanged(customRatingBar: CustomRatingBar, rating: Float, fromUser: Boolean) {
        val activity = captured as ActivityDetailActivity
        val data: MatchesResponseData? = activity.matchData
        if (data != null) {
            // Marks the match with status "M" before returning. Without match data, the activity
            // still finishes.
            data.statusCode = "M"
        }
        activity.finishWithResult()
    }

    override fun onChanged(result: Void?) {
        val activity = captured as ActivityDetailActivity
        val data: MatchesResponseData? = activity.matchData
        if (data != null) {
            data.statusCode = "M"
        }
        activity.finishWithResult()
    }
}
