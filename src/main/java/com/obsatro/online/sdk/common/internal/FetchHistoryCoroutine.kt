package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetHistoryRequest

class FetchHistoryCoroutine(
    private val useCase: WalletSyncUseCase,
    private val page: Int
) : suspend () -> Any? {
    /**
     * Requests one history page for the current userId; the page is passed through unchecked.
     */
    override suspend fun invoke(): Any? = useCase.dataSource.api.getHistory(
        GetHistoryRequest(code = useCase.userId(), pageNumber = page)
    )
}
