/*
 * Invoking it returns ReflectionUtils.resolveArgs for the stored scope and constructor: the
 * arguments, not a built instance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopedConstructorCall(private val scope: FactoryScope, private val constructor: Constructor<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.resolveArgs(scope, constructor)
    }
}
