/*
 * Wraps a constructor and its argument array as a no-argument function that calls
 * ReflectionUtils.invokeConstructor when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class NewInstanceLambda3<T>(
    private val args: Array<Any?>,
    private val constructor: Constructor<T>
) : () -> T {
    public override fun invoke(): T = ReflectionUtils.invokeConstructor(args, constructor)
}
