/*
 * Binds a ClassOwner and a constructor into a no-argument function that forwards each call to
 * ConstructorInvoker.newInstanceFromScope.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorLambda2(
    private val receiver: ClassOwner,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? {
        return ConstructorInvoker.newInstanceFromScope(receiver, constructor)
    }
}
