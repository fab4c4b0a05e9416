/*
 * Suspend callback that ignores its scope and makes the owner's walletSyncUseCase fetch the
 * balance.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda2(private val owner: WalletSyncOwner) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.walletSyncUseCase.fetchBalance()
    }
}
