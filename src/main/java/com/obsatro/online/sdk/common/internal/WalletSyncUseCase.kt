package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetTransactionTypesResponse

class WalletSyncUseCase(dependencies: Dependencies, private val liveStore: SessionExpiryHandler ) : ApiSession(dependencies) {

    /**
     * Updates the stored balance only on a 200 success; otherwise the old value stays. Returns
     * this so calls can chain.
     */
    suspend fun fetchBalance(): WalletSyncUseCase {
        val res = execute { dependencies.api.getBalance(getAuthToken()) }
        if (res is ApiResult.Success && res.response.statusCode == 200) {
            val newBalance = res.response.data.responseData.balance
            liveStore.balance.setValue(newBalance)
        }
        return this
    }

    /**
     * Caches the types under "transactionTypes" only on a 200 success, but always returns the raw
     * result.
     */
    suspend fun fetchTransactionTypes(): ApiResult<GetTransactionTypesResponse> {
        val res = execute { dependencies.api.getTransactionTypes(getAuthToken()) }
        if (res is ApiResult.Success && res.response.statusCode == 200) {
            dependencies.prefs.prefsHelper.putString(
                "transactionTypes",
                GsonSerializer().serialize(res.response.data.responseData.transactions)
            )
        }
        return res
    }
}
