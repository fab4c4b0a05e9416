/*
 * Defers calling a reflected constructor with prepared arguments until invoked, returning the new
 * instance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class InstanceCreator2(private val args: Array<Any?>, private val constructor: Constructor<*>) : () -> Any? {
    override fun invoke(): Any? = invokeConstructor(args, constructor)
}
