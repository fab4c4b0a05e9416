/*
 * Resolves a constructor's arguments from a factory scope only when invoked, each call delegating
 * to ReflectionUtils.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ArgumentsProvider(
    private val model: FactoryScope,
    private val constructor: Constructor<Any>
) : () -> Array<out Any?> {
    override fun invoke(): Array<out Any?> = ReflectionUtils.resolveArguments(model, constructor)
}
