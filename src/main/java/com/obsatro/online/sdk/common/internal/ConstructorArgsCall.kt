/*
 * Defers building an instance from prepared arguments and a constructor into a no-argument
 * function called later.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorArgsCall(
    val args: Array<Any?>,
    val constructor: Constructor<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.newInstance(args, constructor)
    }
}
