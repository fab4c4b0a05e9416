package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

/**
 * Creates an instance through [constructor] with arguments taken from [scope].
 */
class ValueConstructorCall(
        @JvmField val scope: FactoryScope,
        @JvmField val constructor: Constructor<*>
) : () -> Any? {
    /**
     * Construction is deferred until invoke, which passes scope to constructWith each time.
     */
    override fun invoke(): Any? = ReflectionUtils.constructWith(scope, constructor)
}
