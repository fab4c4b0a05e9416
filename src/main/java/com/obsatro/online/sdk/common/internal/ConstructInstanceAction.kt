/*
 * Defers a reflective constructor call, running invokeConstructor with the stored arguments only
 * when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructInstanceAction(
    private val args: Array<Any?>,
    private val constructor: Constructor<*>,
) : () -> Any? {
    override fun invoke(): Any? = invokeConstructor(args, constructor)
}
