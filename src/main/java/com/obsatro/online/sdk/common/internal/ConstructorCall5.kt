/*
 * Adapts a factory scope and a Java constructor into a no-argument function whose call returns
 * what ReflectionUtils.getArguments resolves for that constructor, not a new instance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorCall5(
    private val scope: FactoryScope,
    private val javaConstructor: Constructor<*>
): Function0<Any> {
    override fun invoke() = ReflectionUtils.getArguments(
        scope,
        javaConstructor
    )
}
