/*
 * When invoked, passes the stored args and constructor to m71.s.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class l72(val args: Array<Any?>, val constructor: Constructor<*>) :
    () -> Any? {
    override fun invoke(): Any? = m71.s(args, constructor)
}
