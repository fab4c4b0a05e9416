package com.obsatro.online.sdk.common.internal

import android.content.Context

/** The camera intent, as EditProfileActivity asks for it: j7.k(context). */
object j7 {
    fun k(context: Context) = context.createPickPhotosIntent()
}
