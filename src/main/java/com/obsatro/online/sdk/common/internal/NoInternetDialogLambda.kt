/*
 * An event handler for ChatActivity. When the network is down it dismisses any open progress
 * dialog and stores in its place an error dialog with the no-internet message. Otherwise it does
 * nothing.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity

class NoInternetDialogLambda(
    private val activity: ChatActivity,
) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        val activity = activity
        if (!NetworkUtils.isNetworkConnected(activity)) {
            activity.progressDialog?.dismiss()
            activity.progressDialog =
                DialogUtils.showErrorDialog(activity, activity.getString(R.string.no_internet_message), null)
        }
    }
}
