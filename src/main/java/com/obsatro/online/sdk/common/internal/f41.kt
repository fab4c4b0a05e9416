package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.view.View
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import java.io.Serializable

/**
 * Click handler given (kind, target, payload): MyActivityDetails' "view map" (kind 0) opens the
 * activity's place as ClickListener's kind 0 does, missing coordinates as empty strings;
 * ChatActivity's user name (kind 1) opens the activity as ItemClickListener2 does.
 */
class f41(private val kind: Int, private val target: Any, private val payload: Serializable) : View.OnClickListener {
    override fun onClick(view: View?) = when (kind) {
        0 -> (payload as ActivityResponseData).let { MapLauncher.openMap(target as Context, it.lat ?: "", it.long ?: "") }
        else -> ItemClickListener2(target, payload, kind).onClick(view)
    }
}
