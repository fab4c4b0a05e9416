/*
 * Defers building an instance from a reflected constructor and prepared arguments until the
 * function is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

private class ConstructorArgsInvoker(
    private val args: Array<Any?>,
    private val constructor: Constructor<*>,
) : Function0<Any?> {
    override fun invoke(): Any? = newInstance(args, constructor)
}
