/*
 * Defers argument lookup. Invoking it returns the arguments that ReflectionUtils.resolveArgs finds
 * in the scope for the constructor.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopeInstanceFactory(private val scope: FactoryScope, private val constructor: Constructor<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.resolveArgs(scope, constructor)
    }
}
