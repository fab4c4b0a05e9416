/*
 * Deferred call that builds an instance from a constructor and its prepared arguments through
 * InstanceFactory.createInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ArgsConstructorCall2(
    val args: Array<Any?>,
    val constructor: Constructor<*>
) : () -> Any? {
    override fun invoke(): Any? = InstanceFactory.createInstance(args, constructor)
}
