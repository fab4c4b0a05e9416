/*
 * A zero-argument function that, when invoked, resolves values for the constructor's parameters
 * from scope through ReflectionUtils and returns that argument array.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInstanceFactory2(private val scope: FactoryScope, private val constructor: Constructor<*>) :
        Function0<Any?> {
    override fun invoke(): Any? {
        val argsArray: Array<Any?> = ReflectionUtils.resolveArguments(scope, constructor)
        return argsArray
    }

}
