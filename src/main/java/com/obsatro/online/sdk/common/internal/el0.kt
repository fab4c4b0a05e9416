package com.obsatro.online.sdk.common.internal

import android.content.Context

/** ImageCompressor under its short names, as EditProfileActivity calls it: el0.b(context, path). */
typealias el0 = ImageCompressor

fun ImageCompressor.b(context: Context, path: String) = compress(context, path)
