/*
 * Defers building an object. Invoking it passes the stored arguments and constructor to
 * ReflectionUtils.construct and returns whatever that yields.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ArgsConstructorCall(private val args: Array<Any?>, private val constructor: Constructor<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.construct(args, constructor)
    }
}
