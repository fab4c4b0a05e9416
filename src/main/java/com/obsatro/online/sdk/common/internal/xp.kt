package com.obsatro.online.sdk.common.internal

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat, under the name the screens call it by. */
object xp {
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    fun b(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)
}
