/*
 * Cancels or completes the user's current activity through the API and clears the locally saved
 * activity data when the server answers with status 200. A successful cancel also sends a message,
 * taken from a string resource, into the activity's XMPP room. Each call runs inside execute from
 * ApiSession, and its result is matched as an ApiResult. Error results pass through untouched.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.BaseResponse
import com.ralronex.lavevent.data.models.activity.CancelActivityRequest
import com.ralronex.lavevent.data.models.activity.CompleteActivityRequest
import com.ralronex.lavevent.data.models.user.UserResponse

class ActivityRepository(dependencies: Dependencies, val xmppLive: XmppConnectionManager) :
    ApiSession(dependencies) {

    suspend fun cancelActivity(activitySeqId: String): ApiResult<UserResponse> {
        val result = execute {
            val activityRequest = CancelActivityRequest()
            activityRequest.activitySeqId = activitySeqId
            activityRequest.userSeqId = userId()
            return@execute this.dependencies.api.cancelActivity(activityRequest)
        }
        return when (result) {
            is ApiResult.Success -> {
                if (result.response.statusCode == 200) {
                    // The saved activity is cleared before the room message is attempted.
                    this.dependencies.prefs.saveActivityData(null)
                    result.response.data?.responseData?.apply {
                        // A missing room GUID or password becomes an empty string, and the message
                        // is still sent.
                        val ejabberdRoomGUID = ejabberdRoomGUID ?: ""
                        val ejabberdRoomPassword = ejabberdRoomPassword ?: ""
                        xmppLive.sendMessage(
                            ejabberdRoomGUID,
                            ejabberdRoomPassword,
                            MyApplication.instance.getString(R.string.notify_message_to_seeker_host_cancel_activity)
                        )
                    }
                }
                // Success is returned even when statusCode is not 200, so callers must check
                // statusCode themselves.
                result
            }
            else -> result
        }
    }

    /** Marks the activity done (Activity/CompleteActivity); on status 200 it is no longer current. */
    suspend fun completeActivity(activitySeqId: String): ApiResult<BaseResponse> {
        val result = execute { dependencies.api.completeActivity(CompleteActivityRequest(userId(), activitySeqId)) }
        // A non-200 Success or an Error leaves the saved activity data in place.
        if (result is ApiResult.Success && result.response.statusCode == 200) dependencies.prefs.saveActivityData(null)
        return result
    }
}
