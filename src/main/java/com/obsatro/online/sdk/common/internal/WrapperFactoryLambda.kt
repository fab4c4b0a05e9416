/*
 * Each invocation builds a new SearchClientHolder3 from the wrapper's current owner.
 */
package com.obsatro.online.sdk.common.internal

class WrapperFactoryLambda(
    private val wrapper: OwnerHolder
):()->Any?{
    override fun invoke(): Any? {
        return SearchClientHolder3(wrapper.owner)
    }
}
