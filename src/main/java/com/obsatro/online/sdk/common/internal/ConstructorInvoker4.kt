/*
 * Defers a reflective constructor call: invoking it passes the stored args and constructor to
 * ConstructorInvoker.invokeConstructor and returns whatever that produces.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInvoker4(
    val args: Array<Any?>,
    val constructor: Constructor<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        return ConstructorInvoker.invokeConstructor(
            args,
            constructor
        )
    }
}
