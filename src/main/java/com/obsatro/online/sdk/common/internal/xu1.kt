package com.obsatro.online.sdk.common.internal

/** DateUtils under its short names, as FilterActivity calls it: xu1.a.b(date) parses a UTC date. */
typealias xu1 = DateUtils

val DateUtils.Companion.a get() = this
fun DateUtils.Companion.b(dateString: String?) = parseUtcDate(dateString)
