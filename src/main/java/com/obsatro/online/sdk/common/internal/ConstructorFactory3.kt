/*
 * Defers argument resolution: invoking it returns resolveArguments for the stored constructor in
 * the stored Koin scope.
 */
package com.obsatro.online.sdk.common.internal

import org.koin.core.scope.Scope
import java.lang.reflect.Constructor

class ConstructorFactory3(
    private val scope: Scope,
    private val constructor: Constructor<*>
) : () -> Array<Any?> {

    override fun invoke(): Array<Any?> {
        return resolveArguments(scope, constructor)
    }
}
