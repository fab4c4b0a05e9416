package com.obsatro.online.sdk.common.internal

import android.content.Context

/** PermissionUtils under its short names, as UploadIdActivity calls it: cb1.a.a(context, permission, listener). */
typealias cb1 = PermissionUtils

val PermissionUtils.Companion.a get() = this

fun PermissionUtils.Companion.a(context: Context, permission: String, listener: PermissionUtils.PermissionListener) =
    checkPermission(context, permission, listener)
