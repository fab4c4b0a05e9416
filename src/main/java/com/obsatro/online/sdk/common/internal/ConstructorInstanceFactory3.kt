/*
 * Deferred call that resolves the constructor's arguments from the given factory scope, but only
 * when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInstanceFactory3(
    private val scope: FactoryScope,
    private val constructor: Constructor<*>
) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = ConstructorInvoker.resolveArguments(scope, constructor)
}
