/*
 * Builds a new AdditionalDataHandler for navigation's current owner on every invoke.
 */
package com.obsatro.online.sdk.common.internal

class ViewModelFactory7(private val navigation: OwnerHolder) : Function0<Any?> {
    override fun invoke(): Any =
        AdditionalDataHandler(navigation.owner)
}
