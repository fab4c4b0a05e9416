/*
 * Fills the chat screen's header views from a MatchEntity each time it is invoked, and a null
 * entity leaves every view unchanged. Both toolbars get the same name, picture and activity text,
 * each in its own views. The entity's showInterestToolbar flag decides which of the two toolbars
 * is visible.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.TypefaceTextView

public class ChatUserHeaderUpdater : (com.obsatro.online.sdk.common.internal.MatchEntity?) ->
    Unit {
  public final val activity: ChatActivity

  public constructor(activity: ChatActivity) {
    this.activity = activity
  }

  public override operator fun invoke(it: MatchEntity?) {
    if (it != null) {
      activity.findViewById<TypefaceTextView>(R.id.tvUserName).text = it.username
      activity.findViewById<TypefaceTextView>(R.id.tvUserName1).text = it.usernameToolbarInterest
      // Both avatar views load the same image URL and show the ic_man drawable as a placeholder
      // while the image loads.
      Glide.with(activity).load(it.imageUrl).placeholder(R.drawable.ic_man)
        .into(activity.findViewById<CircleImageView>(R.id.civUserProfile))
      Glide.with(activity).load(it.imageUrl).placeholder(R.drawable.ic_man)
        .into(activity.findViewById<CircleImageView>(R.id.civUserProfile1))
      // Only one of the two toolbars is shown at a time
      activity.findViewById<View>(R.id.toolbar1).setVisible(!it.showInterestToolbar)
      activity.findViewById<View>(R.id.toolbar2).setVisible(it.showInterestToolbar)
      // The like icon's visibility follows showAllHearts, whichever toolbar is shown.
      activity.findViewById<AppCompatImageView>(R.id.ivLike).setVisible(it.showAllHearts)
      activity.findViewById<TypefaceTextView>(R.id.tvUserActivity).text = it.activityTitle
      activity.findViewById<TypefaceTextView>(R.id.tvUserActivity1).text = it.activityToolbarTitle
    }
  }
}
