/*
 * Switch events: idle, reset to a SwitchState, or a failed request with message and state.
 */
package com.obsatro.online.sdk.common.internal

sealed class SwitchEvent {
    object Idle : SwitchEvent()
    data class ResetSwitches(val state: SwitchState) : SwitchEvent()
    data class RequestUnsuccessful(val message: String, val state: SwitchState) : SwitchEvent()
}
