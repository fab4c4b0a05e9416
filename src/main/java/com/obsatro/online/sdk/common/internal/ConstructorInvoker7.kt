/*
 * Wraps a constructor and its argument array as a no-argument function, so the instance is only
 * built when invoke is called.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInvoker7(
    val args: Array<Any?>,
    val constructor: Constructor<*>
) : Function0<Any?> {
    override fun invoke(): Any? = ConstructorInvoker.newInstance(args, constructor)
}
