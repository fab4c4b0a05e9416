/*
 * Handles switch events for the settings screen on the given activity.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.Toast

import com.ralronex.lavevent.ui.profile.settings.SettingsActivity

class SettingsEventHandler(val activity: SettingsActivity) : Function1<SwitchEvent, Unit> {
    override fun invoke(event: SwitchEvent) {
        with(activity) {
            // A failed request shows the server message in a short Toast and restores the switches
            // to the state carried by the event.
            if (event is SwitchEvent.RequestUnsuccessful) {
                Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
                updateSwitches(event.state)
            } else if (event is SwitchEvent.ResetSwitches) updateSwitches(event.state)
            else if (event is SwitchEvent.Idle) {
                // Idle logs out, and any other SwitchEvent is ignored.
                logout()
            }
        }
    }
}
