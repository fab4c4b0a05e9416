package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.MatchRequest

/**
 * Sends the signed-in seeker's interest in a host's activity
 * (Activity/SeekerSendInterest_In_HostActivity, status "I", with the typed note).
 */
class SendRequestPresenter(val api: ActivityApi) : WeakViewRef<SendRequestView>() {

    fun requestSendMatchRequest(hostId: String, activityId: String, description: String) {
        val context = (view as Fragment).requireContext()
        view.showProgress(true)
        val request = MatchRequest()
        request.hostUserSeqID = hostId
        request.seekerUserSeqID = PreferenceDataHelper.getInstance(context)!!.getUserData()!!.userSeqID
        request.activitySeqID = activityId
        request.statusCode = "I"
        request.description = description
        api.sendInterest(request).enqueue(MatchRequestCallback(this))
    }
}
