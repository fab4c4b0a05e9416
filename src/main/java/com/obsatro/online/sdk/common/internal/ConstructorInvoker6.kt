/*
 * Wraps a reflective constructor as a no-argument function; each call delegates to
 * newInstance(owner, ctor).
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInvoker6(
    private val owner: ClassOwner,
    private val ctor: Constructor<*>
) : () -> Any? {
    override fun invoke(): Any? = newInstance(owner, ctor)
}
