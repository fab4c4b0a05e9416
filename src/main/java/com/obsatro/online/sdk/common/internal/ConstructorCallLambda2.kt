/*
 * Wraps a constructor and its argument array as a no-argument function; each call hands both to
 * newInstance and returns its result.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorCallLambda2(
    val args: kotlin.Array<kotlin.Any?>,
    val constructor: Constructor<*>,
) : () -> kotlin.Any? {
    override operator fun invoke(): kotlin.Any? {
        val arguments: kotlin.Array<kotlin.Any?> = args
        val targetConstructor: Constructor<*> = constructor
        return newInstance(arguments, targetConstructor)
    }
}
