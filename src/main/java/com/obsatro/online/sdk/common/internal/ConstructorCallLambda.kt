/*
 * Holds a constructor and its arguments as a no-argument function, so creating the instance
 * through ConstructorInvoker.newInstance waits until it is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ConstructorCallLambda(private val args: Array<Any?>,
                                     private val constructor: Constructor<*>) : () -> Any? {
  override operator fun invoke(): Any? {
    return ConstructorInvoker.newInstance(args, constructor)
  }
}
