package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.data.models.activity.GetActivityResponseData
import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/**
 * kind picks the branch and decides how event and channels are cast; callers must pass matching
 * types, or the casts throw. Its branches for list adapters' holders stand in
 * ClickListenerInternals.kt, kept out of the build. ItemClickListener is the same listener under
 * the name that the activity detail screen gives it.
 */
typealias ItemClickListener = ClickListener

// With a target and a kind, as the FAQ rows give it, ItemClickListener is CancelClickListener.
fun ItemClickListener(target: Any, kind: Int) = CancelClickListener(target, kind)

class ClickListener internal constructor(

    private val kind: Int,
    private val event: Any,
    private val channels: Any

) : View.OnClickListener {
    override fun onClick(ctx: View) {
        when (kind) {
            0 -> {
                val activity = (event as ActivityDetailActivity)
                // The activity comes alone or inside a matching profile. Missing coordinates are
                // passed as empty strings.
                val data = if (channels is ViewMatchingProfileResponse.MatchingResponseData) channels.activityResponseData else channels as GetActivityResponseData
                MapLauncher.openMap(
                    activity,
                    (data?.latitude ?: ""),
                    (data?.longitude ?: ""))
            }
        }
    }
}
