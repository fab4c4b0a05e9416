/*
 * Each invoke wraps the holder's current owner in a new OwnerWrapper.
 */
package com.obsatro.online.sdk.common.internal

class ViewModelProviderLambda(private val id: OwnerHolder) : Function0<Any?> {
    override fun invoke(): Any? {
        return OwnerWrapper(id.owner)
    }
}
