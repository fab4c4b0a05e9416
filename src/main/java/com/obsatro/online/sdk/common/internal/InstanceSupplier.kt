package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

/**
 * Creates an instance through [constructor] with the given [args].
 */
class InstanceSupplier(
        @JvmField val args: Array<Any?>,
        @JvmField val constructor: Constructor<*>
) : () -> Any? {
    /**
     * Nothing is constructed until invoke runs, and each call constructs again.
     */
    override fun invoke(): Any? = ReflectionUtils.construct(args, constructor)
}
