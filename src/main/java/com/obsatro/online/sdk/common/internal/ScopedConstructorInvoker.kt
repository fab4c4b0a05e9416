/*
 * Defers argument lookup: calling it resolves the constructor's arguments from the stored scope.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopedConstructorInvoker(val scope: FactoryScope, val constructor: Constructor<*>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return ReflectionUtils.resolveArguments(scope, constructor)
    }
}
