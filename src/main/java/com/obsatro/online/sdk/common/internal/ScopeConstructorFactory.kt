/*
 * Defers resolving a constructor's arguments from the FactoryScope until this function is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ScopeConstructorFactory(
    val scope: FactoryScope,
    val constructor: Constructor<*>,
) : () -> Any? {
    override fun invoke() = scope.getArguments(constructor)
}
