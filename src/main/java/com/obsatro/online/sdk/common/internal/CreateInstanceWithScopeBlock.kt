/*
 * Defers argument resolution: on invoke it returns whatever ReflectionUtils.resolveArguments
 * yields for the stored factory scope and constructor.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class CreateInstanceWithScopeBlock(
  private val scope: FactoryScope,
  private val constructor: Constructor<*>
) : () -> Any? {
  override fun invoke(): Any? =
    ReflectionUtils.resolveArguments(scope, constructor)
}
