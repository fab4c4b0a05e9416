/*
 * Orders reports newest first and places reports without a timestamp before timestamped ones.
 */
package com.obsatro.online.sdk.common.internal

class DescendingTimestampComparator : Comparator<ErrorReportFile> {
    override fun compare(
        a: ErrorReportFile,
        b: ErrorReportFile
    ) = a.timestamp?.let {
        b.timestamp?.compareTo(it) ?: 1
    } ?: -1
}
