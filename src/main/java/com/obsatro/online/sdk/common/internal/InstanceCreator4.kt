/*
 * Constructs an instance from prepared arguments and a constructor only when invoked, through
 * ReflectionUtils.newInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class InstanceCreator4(
    private val arguments: Array<out Any?>,
    private val constructor: Constructor<Any>
) : () -> Any? {
    override fun invoke(): Any? = ReflectionUtils.newInstance(arguments, constructor)
}
