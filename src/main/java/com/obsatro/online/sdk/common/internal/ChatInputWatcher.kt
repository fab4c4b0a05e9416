/*
 * Pushes each edit of the watched chat input into the chat activity's view model as a trimmed
 * search query; only the after-change callback acts.
 */
package com.obsatro.online.sdk.common.internal

import android.text.Editable
import android.text.TextWatcher
import com.ralronex.lavevent.ui.chat.ChatActivity

class ChatInputWatcher(val activity: ChatActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs once per edit with the final text, so "  tea " is stored as "tea".
        activity.viewModel.searchQueryLive.value = s.toString().trim()
    }
}
