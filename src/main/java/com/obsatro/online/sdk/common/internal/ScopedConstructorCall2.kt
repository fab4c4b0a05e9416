/*
 * Deferred call that resolves a constructor's arguments from the given ClassOwner through
 * InstanceFactory.resolveArguments.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopedConstructorCall2(
    val scope: ClassOwner,
    val constructor: Constructor<*>
) : () -> Any? {
    override fun invoke(): Any? = InstanceFactory.resolveArguments(scope, constructor)
}
