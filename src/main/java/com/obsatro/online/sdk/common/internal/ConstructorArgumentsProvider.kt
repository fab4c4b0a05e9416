/*
 * Wraps a scope and constructor so that ReflectionUtils.instantiateWithScope runs only when this
 * function is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorArgumentsProvider(
    private val scope: FactoryScope,
    private val constructor: Constructor<*>
) : () -> Any? {

    override fun invoke(): Any? = ReflectionUtils.instantiateWithScope(scope, constructor)
}
