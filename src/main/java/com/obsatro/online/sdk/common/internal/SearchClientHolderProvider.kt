/*
 * Each invoke builds a new SearchClientHolder2 from the source's current owner.
 */
package com.obsatro.online.sdk.common.internal

class SearchClientHolderProvider(private val source: OwnerHolder) : Function0<Any?> {

    override fun invoke(): Any? = SearchClientHolder2(source.owner)
}
