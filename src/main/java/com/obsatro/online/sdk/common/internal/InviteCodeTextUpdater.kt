/*
 * Acts as a callback that writes each received invite code into the activity's textCode view,
 * which it looks up through findCachedViewById. The cast throws if that lookup yields null or a
 * view that is not a TextView.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.TextView

import com.ralronex.lavevent.ui.invite.InviteFriendsActivity
import com.frendee.lavevent.R

class InviteCodeTextUpdater(private val activity: InviteFriendsActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        (activity.findCachedViewById(R.id.textCode) as TextView).text = code
    }
}
