/*
 * Wraps constructor invocation with prepared arguments as a no-argument function that calls
 * ConstructorInvoker.createInstance when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class InstanceCreator3(private val arguments: Array<Any?>, private val constructor: Constructor<*>) : () -> Any? {
    override fun invoke(): Any? = ConstructorInvoker.createInstance(arguments, constructor)
}
