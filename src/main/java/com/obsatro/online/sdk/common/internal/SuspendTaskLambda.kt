/*
 * Suspending call that asks the view model's frndRepository to fetch the balance.
 */
package com.obsatro.online.sdk.common.internal

class SuspendTaskLambda(private val viewModel: FriendsViewModel2) {

    suspend fun invoke() {
        viewModel.frndRepository.fetchBalance()
    }
}
