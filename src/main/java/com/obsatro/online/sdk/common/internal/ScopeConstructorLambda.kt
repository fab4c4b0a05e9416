/*
 * Resolves a constructor's arguments from the scope each time it is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopeConstructorLambda(
    val scope: FactoryScope,
    val constructor: Constructor<*>,
) : () -> Any? {
    override fun invoke() = scope.getArguments(constructor)
}
