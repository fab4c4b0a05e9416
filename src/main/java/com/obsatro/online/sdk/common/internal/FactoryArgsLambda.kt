/*
 * Defers argument lookup: each invoke resolves the constructor's arguments from the stored scope
 * through ReflectionUtils and returns them.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class FactoryArgsLambda(private val scope: FactoryScope, private val constructor: Constructor<*>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val args = ReflectionUtils.resolveArguments(scope, constructor)
        return args
    }
}
