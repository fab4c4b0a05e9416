/*
 * Defers argument resolution for one constructor in the given scope behind a zero-argument
 * function. Calling it returns the resolved arguments, not a new instance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class InstanceCreator(private val scope: FactoryScope, private val constructor: Constructor<*>) : () -> Any? {
    override fun invoke(): Any? {
        return InstanceFactory.resolveArguments(scope, constructor)
    }

}
