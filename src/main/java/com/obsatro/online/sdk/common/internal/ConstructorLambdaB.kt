/*
 * Holds a ClassOwner and a constructor; invoking it passes both to
 * ConstructorInvoker.newInstanceFromScope and returns whatever that yields.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorLambdaB(
    private val owner      : ClassOwner,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? {
        return ConstructorInvoker.newInstanceFromScope(owner, this.constructor)
    }
}
