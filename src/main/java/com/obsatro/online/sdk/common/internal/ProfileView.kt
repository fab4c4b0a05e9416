package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.GetActivityResponseData
import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse

/** What PrefApiRepository's (BlockUserPresenter's) answers show on the activity detail screen. */
interface ProfileView {
    fun setupViews()
    fun setReportLoading(loading: Boolean)
    fun showProgress(loading: Boolean)
    fun onActivityLoaded(data: GetActivityResponseData)
    fun showMatchingProfile(data: ViewMatchingProfileResponse.MatchingResponseData)
    fun onRetry()
    fun onActivityDeleted()
    fun onUserBlocked()
    fun onReportSuccess()
    fun onReportError(message: String)

    // BlockUserCallback's names for the same answers.
    fun showLoading(isLoading: Boolean) = setReportLoading(isLoading)
    fun showMessage(message: String) = onReportError(message)
    fun onRestricted() = onRetry()
}
