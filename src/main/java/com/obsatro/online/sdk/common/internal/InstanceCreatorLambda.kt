/*
 * Deferred call that invokes the constructor with an argument array that has already been
 * resolved.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class InstanceCreatorLambda(private val args: Array<Any?>, private val constructor: Constructor<*>) : Function0<Any?> {
    override fun invoke(): Any? = ConstructorInvoker.newInstance(args, constructor)
}
