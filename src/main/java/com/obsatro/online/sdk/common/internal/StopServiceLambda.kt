/*
 * A no-argument function that calls perform on the owner's action when it is invoked.
 */
package com.obsatro.online.sdk.common.internal

internal class StopServiceLambda(private val owner: Owner) : () -> Unit {
  override operator fun invoke() {
    owner.action.perform()
  }
}
