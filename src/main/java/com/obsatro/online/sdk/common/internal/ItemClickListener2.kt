/*
 * Handles clicks for two screens, picked by kind. Kind 0 hands the clicked gallery picture to its
 * view holder. Any other kind opens the activity detail screen from the chat activity for a match.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.data.models.GalleryPicture
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.chat.ChatActivity
import java.io.Serializable

class ItemClickListener2(
    val owner: Any,
    val payload: Serializable,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = owner as GalleryAdapter.GalleryViewHolder
                holder.handleClick(payload as GalleryPicture)
            }
            else -> {
                // A match with no activity or no activity id passes an empty string as the id, and
                // the whole match is passed along as well.
                ActivityDetailActivity.start(
                    owner as ChatActivity,
                    (payload as MatchesResponseData).activity?.activitySeqId.orEmpty(),
                    payload,
                    false
                )
            }
        }
    }
}
