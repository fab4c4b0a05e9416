/*
 * Smart login options, each carrying a Long value. ALL_VALUES is an EnumSet that holds all three.
 */
package com.obsatro.online.sdk.common.internal

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0L),
    Enabled(1L),
    RequireConfirm(2L);

    companion object {
        val ALL_VALUES: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}
