package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * What every repository reaches the back end and the stored session through.
 */
class Dependencies(val api: ApiService2, val prefs: PreferenceDataHelper)

abstract class ApiSession(val dependencies: Dependencies) {

    /** The signed-in user's GUID, which most calls name as User_Seq_GUID. */
    fun userId() = dependencies.prefs.getUserData()?.userSeqID ?: ""

    /** Runs one back-end call; a thrown network or HTTP error comes back as [ApiResult.Error]. */
    suspend fun <T : Any> execute(call: suspend () -> T?): ApiResult<T> = try {
        ApiResult.Success(call()!!)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error(e)
    }
}
