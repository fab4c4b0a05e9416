package com.obsatro.online.sdk.common.internal

internal class UnsupportedOpeningHoursModeMessage(private val mode: OpeningHoursMode) : () -> String {

    override fun invoke(): String = "Unsupported opening hours mode: $mode"
}
