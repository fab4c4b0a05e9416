package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/**
 * kind picks the branch and decides how event and channels are cast; callers must pass matching
 * types, or the casts throw.
 */
class ClickListener internal constructor(

    private val kind: Int,
    private val event: Any,
    private val channels: Any

) : View.OnClickListener {
    override fun onClick(ctx: View) {
        when (kind) {
            0 -> {
                val activity = (event as ActivityDetailActivity)
                // Missing coordinates are passed as empty strings.
                MapLauncher.openMap(
                    activity,
                    ((channels as ViewMatchingProfileResponse.MatchingResponseData).activityResponseData?.latitude ?: ""),
                    (channels.activityResponseData?.longitude ?: ""))
            }
            // Kind 1 and every other value do the same thing on different adapter holders: they
            // pass holder.d() to the callback.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val itemClickListener = event as (Int) -> Unit
                val holder = (channels as ActivityListAdapter.ViewHolder)
                val view_type = ActivityListAdapter.ViewHolder.VIEW_TYPE
                itemClickListener(holder.d())
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemClickListener = event as (Int) -> Unit
                val holder = (channels as ItemAdapter.ViewHolder)
                val view_type = ItemAdapter.ViewHolder.VIEW_TYPE
                itemClickListener(holder.d())
            }
        }
    }
}
