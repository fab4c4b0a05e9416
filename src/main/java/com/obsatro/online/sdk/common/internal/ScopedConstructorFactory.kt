/*
 * Wraps a scope and a constructor as a no-argument function that returns
 * ConstructorInvoker.resolveArguments for them, which is the constructor's argument array.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopedConstructorFactory(@JvmField val scope: ClassOwner, @JvmField val constructor: Constructor<*>) :
    () -> Any {
    override operator fun invoke(): Any {
        return ConstructorInvoker.resolveArguments(scope, constructor)
    }
}
