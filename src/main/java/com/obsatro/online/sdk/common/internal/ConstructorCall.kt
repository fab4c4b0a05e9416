/*
 * Defers resolving constructor arguments from a factory scope into a no-argument function, which
 * returns them when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorCall(
    val params: FactoryScope,
    val constructor: Constructor<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.resolveArguments(params, constructor)
    }

}
