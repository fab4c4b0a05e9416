package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Context

typealias hh0 = LocationSettingsChecker

// The names that FilterActivity and HomeActivity use: a itself, a(activity) the dialog, b(context)
// whether location is on.
val hh0.a get() = this
fun hh0.a(activity: Activity) = createEnableDialog(activity)
fun hh0.b(context: Context) = isEnabled(context)
