/*
 * Defers building an instance: calling it passes the stored arguments to the stored constructor.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorArgsInvoker2(val args: Array<*>, val constructor: Constructor<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.invokeConstructor(args, constructor)
    }
}
