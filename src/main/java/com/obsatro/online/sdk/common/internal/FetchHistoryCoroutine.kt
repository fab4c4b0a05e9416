/*
 * Suspend function that requests one slice of the user's ledger history from the API, building the
 * request from the use case's user id and a skip count.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetHistoryRequest
import com.ralronex.lavevent.data.models.GetHistoryResponse

class FetchHistoryCoroutine(
    private val useCase: WalletSyncUseCase,
    private val page: Int,
    private val completion: Any?
) : suspend () -> GetHistoryResponse {
    /**
     * page is passed unchanged as skip, with no scaling by any page size here.
     */
    override suspend fun invoke(): GetHistoryResponse = useCase.dependencies.api.getLedger(
        GetHistoryRequest(userGUID = useCase.userId(), skip = page)
    )
}
