/*
 * Defers creating an object from a stored constructor and argument array until invoked, delegating
 * to ReflectionUtils.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ArgsConstructorLambda(
    private val args:Array<Any?>,
    private val constructor: Constructor<*>
):()->Any?{
    override fun invoke(): Any? {
        return ReflectionUtils.createInstanceWithArgs(args, constructor)
    }

}
