/*
 * Lets code refer to ReportDialogClickListener by a second name.
 */
package com.obsatro.online.sdk.common.internal

typealias DetailOptionClickListener = ReportDialogClickListener
