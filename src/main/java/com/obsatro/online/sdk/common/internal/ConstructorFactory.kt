/*
 * Defers building the argument array for a reflected constructor from a factory scope until
 * invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorFactory(private val scope: FactoryScope, private val constructor: Constructor<*>) : () -> Any? {
    override fun invoke(): Any? = createArguments(scope, constructor)
}
