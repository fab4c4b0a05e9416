package com.obsatro.online.sdk.common.internal

import okhttp3.HttpUrl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Adds a query parameter when it has a value. */
internal fun HttpUrl.Builder.addParameter(name: String, value: Any?) {
    if (value != null) addQueryParameter(name, value.toString())
}

/** Adds the values as one comma-separated parameter when there are any. */
internal fun HttpUrl.Builder.addParameterList(name: String, values: Collection<Any?>) {
    if (values.isNotEmpty()) addQueryParameter(name, values.filterNotNull().joinToString(","))
}

internal fun HttpUrl.Builder.addPointParameter(name: String, point: GeoPoint) {
    addQueryParameter(name, "${point.latitude},${point.longitude}")
}

internal val Locale.languageOf: String get() = toLanguageTag()

internal fun Calendar.formatClientTime(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).apply { timeZone = this@formatClientTime.timeZone }.format(time)

/** The view (the geopolitical view of disputed areas) that a search asks for; none given is the unified one. */
internal fun String?.toUnifiedViewName(): String = this ?: "Unified"
