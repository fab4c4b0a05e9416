/*
 * When invoked, it sets RESULT_OK with the activity's current intent as the result data, then
 * finishes the activity.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity

import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterActivityFinishHandler(private val activity: FilterActivity) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        activity
            .setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
