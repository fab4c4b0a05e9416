/*
 * Function object whose Void? argument is ignored. When invoked, it switches ChatActivity's like
 * icon to the match drawable. If the view model holds a current matches value, it also shows
 * MatchesDialog with a MatchDialogListener bound to the same activity.
 */
package com.obsatro.online.sdk.common.internal

import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity

class ChatActivityLikeHandler(
    private val activity: ChatActivity
) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        activity.findViewById<AppCompatImageView>(R.id.ivLike)
            .setImageResource(R.drawable.ic_match)
        // No dialog is shown while matchesLive has no value.
        activity.viewModel.matchesLive.value?.let {
            MatchesDialog.show(
                it,
                activity.supportFragmentManager,
                MatchDialogListener(activity)
            )
        }
    }
}
