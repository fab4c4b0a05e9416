package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.net.Uri

/** FileUtils under its short names, as EditProfileActivity calls it: za1.b(context, uri). */
typealias za1 = FileUtils

fun FileUtils.b(context: Context, uri: Uri) = getRealPathFromURI_API19(context, uri)
