package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The app's star rating, in half stars. */
class CustomRatingBar(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs) {

    interface RatingListener {
        fun onRatingChanged(customRatingBar: CustomRatingBar, rating: Float, fromUser: Boolean)
    }

    /** The stars given, set by the code. */
    var star: Float
        get() = rating
        set(value) {
            rating = value
        }

    /** The stars given, as the user left them. */
    val stars: Float
        get() = rating

    fun setOnStarChangeListener(listener: RatingListener?) {
        onRatingBarChangeListener = listener?.let {
            OnRatingBarChangeListener { _, rating, fromUser -> it.onRatingChanged(this, rating, fromUser) }
        }
    }
}
