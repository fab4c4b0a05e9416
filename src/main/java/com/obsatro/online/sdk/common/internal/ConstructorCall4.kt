package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

/**
 * Creates an instance from the given constructor and arguments when invoked.
 */
class ConstructorCall4(
  private val args: Array<Any?>,
  private val constructor: Constructor<*>
) : () -> Any? {
  /**
   * Each call builds a new instance from the stored arguments, and nothing is cached.
   */
  override fun invoke(): Any? = createInstance(args, constructor)
}
