/*
 * A suspending callable that makes MapViewModel's repository fetch the balance.
 */
package com.obsatro.online.sdk.common.internal

class DelayedRefreshLambda(
    private val owner: MapViewModel,
) {
    suspend operator fun invoke() {
        owner.frndRepository.fetchBalance()
    }
}
