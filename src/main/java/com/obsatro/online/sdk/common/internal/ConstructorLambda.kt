/*
 * Defers construction until invoked, handing the stored FactoryScope owner and constructor to
 * ReflectionUtils.createInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorLambda(
    private val owner:FactoryScope,
    private val constructor: Constructor<*>
):()->Any?{
    override fun invoke(): Any? {
        return ReflectionUtils.createInstance(owner, constructor)
    }

}
