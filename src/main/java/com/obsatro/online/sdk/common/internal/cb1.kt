package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Context

/** PermissionUtils under its short names, as UploadIdActivity and FilterActivity call it: cb1.a.a(context, permission, listener), cb1.a.b(activity). */
typealias cb1 = PermissionUtils

val PermissionUtils.Companion.a get() = this

fun PermissionUtils.Companion.a(context: Context, permission: String, listener: PermissionUtils.PermissionListener) =
    checkPermission(context, permission, listener)

fun PermissionUtils.Companion.b(activity: Activity) = createRationaleDialog(activity)
