/*
 * Callable that resolves the stored constructor's arguments in the Koin scope on each invoke. Here
 * the constructor may be null.
 */
package com.obsatro.online.sdk.common.internal

import org.koin.core.scope.Scope
import java.lang.reflect.Constructor

class ConstructorInvoker8(
    private val scope: Scope,
    private val constructor: Constructor<*>?
) : () -> Array<Any?> {

    override fun invoke(): Array<Any?> {
        val arguments: Array<Any?> = resolveArguments(scope, constructor)
        return arguments
    }


}
