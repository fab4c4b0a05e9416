/*
 * Lets suspend code run a Callable by invoking call() directly in place.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.Callable

class CallableRunner(private val callable: Callable<Any>) {

    suspend operator fun invoke(): Any? = callable.call()
}
