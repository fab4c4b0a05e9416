/*
 * Wraps a fixed argument array and a constructor as a no-argument function that builds an instance
 * through ConstructorInvoker.newInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ArgsConstructorFactory(@JvmField val args: Array<Any?>, @JvmField val constructor: Constructor<*>) :
    () -> Any {
    override operator fun invoke(): Any {
        return ConstructorInvoker.newInstance(args, constructor)
    }
}
