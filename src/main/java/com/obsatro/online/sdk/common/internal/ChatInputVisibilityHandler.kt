/*
 * Invoking with true makes the chat input container invisible while keeping its layout space;
 * invoking with false calls show on it instead.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity

internal class ChatInputVisibilityHandler(private val activity: ChatActivity) : (Boolean) -> Unit {
  override operator fun invoke(hidden: Boolean) {
    if (hidden) {
      // INVISIBLE rather than GONE leaves the container's space in place, so the views around it
      // don't shift.
      activity.findViewById<ConstraintLayout>(R.id.containerInput).setVisibility(View.INVISIBLE)
    } else {
      activity.findViewById<ConstraintLayout>(R.id.containerInput).show()
    }
  }
}
