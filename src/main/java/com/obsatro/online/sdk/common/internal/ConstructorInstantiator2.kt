/*
 * Wraps argument resolution for one constructor as a no-argument function, so
 * ConstructorInvoker.resolveArguments runs only when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ConstructorInstantiator2(private val scope: FactoryScope, private val constructor: Constructor<*>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = ConstructorInvoker.resolveArguments(scope, constructor)
}
