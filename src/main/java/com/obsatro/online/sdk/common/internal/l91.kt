/*
 * Returns the text search(options=...) built from options' string form when invoked.
 */
package com.obsatro.online.sdk.common.internal

class l91(val options: to1) : Function0<Any> {
    override fun invoke(): Any = "search(options=$options)"
}
