/*
 * Shows or hides the chat screen's progress bar to match a loading flag, looking the view up again
 * on each call.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity

internal class ProgressBarToggle(private val activity: ChatActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {

        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.setVisible(isLoading)

    }
}
