/*
 * Starts the request intent built for the edit-profile activity and expects a result under request
 * code 2034.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

class StartActivityForResultAction(private val activity: EditProfileActivity) :
    () -> Unit {
    override fun invoke() {
        val activity= activity
        activity.startActivityForResult(
            ActivityIntents.buildRequestIntent(activity),
            2034
        )
    }
}
