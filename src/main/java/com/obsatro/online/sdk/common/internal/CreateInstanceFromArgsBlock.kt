/*
 * Holds an argument array and a constructor, and on invoke creates the instance by passing both to
 * ReflectionUtils.createInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class CreateInstanceFromArgsBlock(
  private val args: Array<Any?>,
  private val constructor: Constructor<*>
) : () -> Any? {
  override fun invoke(): Any? =
    ReflectionUtils.createInstance(args, constructor)
}
