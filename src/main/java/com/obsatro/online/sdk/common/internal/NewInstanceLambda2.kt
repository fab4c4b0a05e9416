/*
 * Defers building an object: invoking it passes the stored arguments and constructor to
 * InstanceHelpers.newInstance and returns the result.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class NewInstanceLambda2(val args: kotlin.Array<kotlin.Any?>, val constructorRef: Constructor<*>) : () -> Any? {
  override operator fun invoke(): Any?  {
    return InstanceHelpers.newInstance(
        this.args,
        this.constructorRef)
  }}
