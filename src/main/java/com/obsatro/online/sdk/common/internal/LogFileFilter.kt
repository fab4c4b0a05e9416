/*
 * Filters log file names by kind: kind 0 takes "anr_log_" plus digits plus ".json", such as
 * "anr_log_12.json"; others take names starting with "event" and not ending in "_".
 */
package com.obsatro.online.sdk.common.internal

import java.io.File
import java.io.FilenameFilter

internal class LogFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean = when (kind) {
        0 -> {
            val pattern = String.format(
                "^%s[0-9]+.json$",
                *arrayOf<Any?>("anr_log_")
            )
            // A null name throws here instead of being rejected.
            name!!.matches(Regex(pattern))
        }
        else -> name!!.startsWith("event") && !name.endsWith("_")
    }
}
