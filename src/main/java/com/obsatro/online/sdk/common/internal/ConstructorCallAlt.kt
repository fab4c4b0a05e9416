/*
 * Packages the same deferred argument resolution for a scope and constructor pair as a no-argument
 * function invoked later.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorCallAlt(
    val params: FactoryScope,
    val constructor: Constructor<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.resolveArguments(params, constructor)
    }
}
