package com.obsatro.online.sdk.common.internal

import android.content.Context

/**
 * DialogUtils under its short names, as EditProfileActivity and na call it: t11.a is its
 * companion, t11.a(...) its error dialog and t11.a.b(...) its message dialog.
 */
typealias t11 = DialogUtils

val DialogUtils.Companion.a get() = this

fun DialogUtils.Companion.a(context: Context, msg: String, action: DialogUtils.DialogAction?) = showErrorDialog(context, msg, action)

fun DialogUtils.Companion.b(context: Context, message: String, onDismiss: () -> Unit) = showMessageDialog(context, message, onDismiss)
