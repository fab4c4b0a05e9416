/*
 * Wraps a stored argument array and constructor as a no-argument function that builds an instance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class NewInstanceLambda(
    val arguments: Array<Any?>,
    val constructor: Constructor<*>,
) : () -> Any? {
    override fun invoke() = arguments.createInstance(constructor)
}
