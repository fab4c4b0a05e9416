/*
 * Defers construction: each invoke passes the stored arguments and constructor to
 * ReflectionUtils.newInstance and returns its result.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class CreateInstanceFromArgs(val args: Array<Any?>, val constructor: Constructor<*>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val instance = ReflectionUtils.newInstance(args, constructor)
        return instance
    }
}
