/*
 * Handles a completion callback with no value by marking the details screen RESULT_OK and then
 * finishing it.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails

class ActivityFinishCallback(val detailsView: MyActivityDetails) : (Void?) -> Unit {

    override fun invoke(result: Void?) {
        detailsView.setResult(Activity.RESULT_OK)
        detailsView.finish()
    }
}
