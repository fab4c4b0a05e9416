/*
 * Wraps a constructor and its argument array as a no-argument function that builds the instance
 * through ReflectionUtils.createInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class CreateInstanceBlock(
  private val args: Array<Any?>,
  private val constructor: Constructor<*>
) : () -> Any? {
  override fun invoke(): Any? =
    ReflectionUtils.createInstance(args, constructor)
}
