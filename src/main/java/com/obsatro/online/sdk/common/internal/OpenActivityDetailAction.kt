/*
 * Zero-argument callback that launches a coroutine in the activity view model's scope to run
 * checkMatchesStatus on the stored match data; invoke returns without waiting for it.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import kotlinx.coroutines.launch

class OpenActivityDetailAction(
    private val activity: ActivityDetailActivity,
    private val matchData: MatchesResponseData
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.scope.launch {
            checkMatchesStatus(matchData, viewModel)
        }
    }

}
