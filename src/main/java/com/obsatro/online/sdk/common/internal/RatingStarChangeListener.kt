package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.custom.CustomRatingBar

/** A rating is at least one star: a bar left at zero goes back to one. */
class RatingStarChangeListener(val fragment: RateReviewDialogFragment) : CustomRatingBar.RatingListener {
    override fun onRatingChanged(customRatingBar: CustomRatingBar, rating: Float, fromUser: Boolean) {
        if (rating < 1f) customRatingBar.star = 1f
    }
}
