/*
 * Wraps a constructor and a fixed argument array as a no-argument function that delegates creation
 * to ConstructorInvoker.newInstanceFromArgs.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorArgsLambda(
    private val args: Array<Any?>,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? {
        return ConstructorInvoker.newInstanceFromArgs(args, constructor)
    }
}
