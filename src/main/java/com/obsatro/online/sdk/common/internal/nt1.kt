/*
 * Maps a `uy` state for StartChatActivity by its ordinal. Ordinal 0 launches `pt1` in the view
 * model's `d_3` scope, ordinal 1 finishes the activity, and any other ordinal does nothing.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import kotlinx.coroutines.launch

class nt1(val a: StartChatActivity) : (uy) -> Unit {
    override fun invoke(state: uy) {
        val ordinal = state.ordinal
        val activity = a
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.finish()
            }
        } else {
            val viewModel = activity.viewModel
            viewModel.d_3.launch(block = pt1(viewModel))
        }
    }
}
