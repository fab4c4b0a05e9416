/*
 * Supplier that builds a new SearchFacade from the owner holder's value each time it is invoked.
 */
package com.obsatro.online.sdk.common.internal

class StoreProviderLambda(private val owner: OwnerHolder) : Function0<SearchFacade> {
    override fun invoke(): SearchFacade = SearchFacade(owner.value)
}
