/*
 * A no-argument callback that makes the held FilterActivity request location updates when invoked.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterCloseLambda(private val filterActivity: FilterActivity) : () -> Unit {
    override fun invoke() {
        filterActivity.requestLocationUpdates()
    }
}
