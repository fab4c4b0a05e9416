/*
 * Wraps an argument array and a constructor as a no-argument function that passes both to m71.s
 * and casts the result to T.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ji1<out T> (private val a: Array<out Any?>, private val b: Constructor<T>) :
    () -> T {

    override fun invoke(): T {
        return m71.s(a, b) as T
    }
}
