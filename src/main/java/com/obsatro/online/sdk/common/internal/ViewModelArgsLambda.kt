/*
 * Defers argument lookup: every invoke resolves the constructor's arguments from the stored scope
 * via ReflectionUtils and returns them.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ViewModelArgsLambda(private val scope: FactoryScope, private val constructor: Constructor<*>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val args = ReflectionUtils.resolveArguments(scope, constructor)
        return args
    }
}
