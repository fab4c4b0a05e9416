/*
 * A no-argument function that builds an instance from the stored constructor through
 * ReflectionUtils.createInstance, passing scope along on every call.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInvokeLambda(
    private val scope: ClassOwner,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? {
        val constructor = this.constructor

        return ReflectionUtils.createInstance(scope, constructor)
    }
}
