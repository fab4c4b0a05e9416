/*
 * Wraps a fixed scope and constructor as a Function0 that, on each invoke, returns
 * ReflectiveFactory.resolveArguments for them.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ViewModelConstructorCall(
    private val context: FactoryScope,
    private val constructor: Constructor<*>
) : Function0<Any?> {

    override fun invoke(): Any? = ReflectiveFactory.resolveArguments(context, constructor)
}
