/*
 * Defers resolving a reflected constructor's arguments from the factory scope until invoked,
 * returning the resolved arguments.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

private class ConstructorInvoker2(
    private val module: FactoryScope,
    private val constructor: Constructor<*>,
) : Function0<Any?> {
    override fun invoke(): Any = resolveArguments(module, constructor)
}
