package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.custom.CustomRatingBar

import java.util.Objects

/**
 * One object serves three callbacks. captured must be an ActivityDetailActivity for the rating and
 * change callbacks and a ResultSource for then(), or the cast throws.
 */
class ActivityResultHandler(private val captured: Any) :
    ReportLifecycle<Any, Void>, ItemCallback<Void>, CustomRatingBar.RatingListener {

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

    override fun then(task: TaskResult<Any>): Void? {
        @Suppress("UNCHECKED_CAST")
        val completionSource = captured as ResultSource<Any>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else {
            val exception = task.exception
            // A failed task with no exception throws NullPointerException here, before the source
            // is completed.
            Objects.requireNonNull(exception)
            completionSource.setException(exception)
        }
        return null
    }
}
