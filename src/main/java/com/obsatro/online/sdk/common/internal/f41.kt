package com.obsatro.online.sdk.common.internal

import android.view.View
import java.io.Serializable

/** Click handler given (kind, target, payload); ChatActivity's user name (kind 1) opens the activity as ItemClickListener2 does. */
class f41(private val kind: Int, private val target: Any, private val payload: Serializable) : View.OnClickListener {
    override fun onClick(view: View?) = ItemClickListener2(target, payload, kind).onClick(view)
}
