/*
 * Wraps argument resolution for one constructor as a no-argument function that returns whatever
 * ReflectionUtils.resolveArguments yields for the scope.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorCall7(
    val scope: FactoryScope,
    val constructor: Constructor<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        val argsArray = ReflectionUtils.resolveArguments(scope, constructor)
        return argsArray
    }
}
