/*
 * Holds LiveData and one-shot events for the own-activity screen and runs the delete and complete
 * calls, reporting progress through loading and errors through messages.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import androidx.lifecycle.MutableLiveData

/**
 * The own activity's screen (MyActivityDetails): its first match, cancel and complete.
 */
class MatchesViewModel4(
    val activityRepository: ActivityRepository,
    val matchesRepository: MatchesRepository,
) : ScopedViewModel() {
    val matchesLiveData = MutableLiveData<MatchesResponseData>()
    /**
     * Posted with null, since it carries no data, when completion succeeds.
     */
    val navigateSignal = MutableLiveEvent<Void>()
    val messageLiveData = MutableLiveEvent<SeekerProfile>()
    val refreshSignal = MutableLiveEvent<Void>()

    /**
     * Builds a DeleteActivityCall with this view model and the ID, then invokes it.
     */
    suspend fun deleteActivity(activitySeqId: String) = DeleteActivityCall(this, activitySeqId)()

    /** Activity/CompleteActivity; status 200 closes the screen as a cancel does. */
    suspend fun completeActivity(activitySeqId: String) {
        // postValue lets this run off the main thread.
        loading.postValue(true)
        when (val response = activityRepository.completeActivity(activitySeqId)) {
            is ApiResult.Error -> messages.postValue(response.exception.message)
            is ApiResult.Success ->
                if (response.response.statusCode == 200) navigateSignal.postValue(null)
                else messages.postValue(response.response.message)
        }
        // Reached after either branch, so loading ends false unless the call throws.
        loading.postValue(false)
    }
}
