/*
 * Defers argument lookup: each invoke asks ReflectionUtils to resolve the constructor's arguments
 * from the stored scope and returns them.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ParamsLambda(private val scope: FactoryScope, private val constructor: Constructor<*>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val args = ReflectionUtils.resolveArguments(scope, constructor)
        return args
    }
}
