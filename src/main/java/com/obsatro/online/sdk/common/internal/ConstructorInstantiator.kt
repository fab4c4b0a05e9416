/*
 * Holds a fixed argument array and constructor, and runs ReflectionUtils.instantiate with them
 * only when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInstantiator(
    private val arguments: Array<Any?>,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? = ReflectionUtils.instantiate(arguments, constructor)
}
