/*
 * Callback that ignores its argument and refreshes the held MyActivityDetails each time it is
 * invoked.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails

class ActivityDetailsCallback(val details: MyActivityDetails) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        details.refresh()
    }
}
