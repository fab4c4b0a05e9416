/*
 * Makes wallet API calls for the current user through execute, acting only on success with status
 * 200: the new balance is emitted to the live store and transaction types are saved to preferences
 * as JSON.
 */
package com.obsatro.online.sdk.common.internal

import com.google.gson.Gson
import com.ralronex.lavevent.data.models.GetTransactionTypesResponse

class WalletSyncUseCase(dependencies: Dependencies, private val liveStore: SessionExpiryHandler ) : ApiSession(dependencies) {

    /**
     * Returns itself. On failure or another status nothing is emitted, so the last balance stays.
     */
    suspend fun fetchBalance(): WalletSyncUseCase {
        val res = execute { dependencies.api.checkBalance(userId()) }
        if (res is ApiResult.Success && res.response.statusCode == 200) {
            val newBalance = res.response.data.responseData.balance
            liveStore.balance.emit(newBalance)
        }
        return this
    }

    suspend fun fetchTransactionTypes(): ApiResult<GetTransactionTypesResponse> {
        val res = execute { dependencies.api.getTransactionTypes(userId()) }
        if (res is ApiResult.Success && res.response.statusCode == 200) {
            dependencies.prefs.prefsHelper.putString(
                "transactionTypes",
                Gson().toJson(res.response.data.responseData.transactions)
            )
        }
        return res
    }

    suspend fun fetchAllFAQ() = execute { dependencies.api.getFaq(userId()) }
}
