package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.RecyclerView

/** ItemTouchAttacher under its short names, as EditProfileActivity calls it: jo0.a(recyclerView). */
typealias jo0 = ItemTouchAttacher

fun ItemTouchAttacher.a(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
