package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R

/** Shows the activity's progress layout while its view model loads. */
class xe(private val activity: BaseViewModelActivity) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        activity.getProgressView(R.id.progress)?.setVisible(isLoading)
    }
}
