/*
 * Builds its message only when invoked, by wrapping the raw content in OpeningHoursModeJsonModel
 * and appending that object's string form.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.OpeningHoursModeJsonModel

class UnknownOpeningHoursMode(private val content: String) : Function0<String> {
    override fun invoke() = "Unknown opening hours mode received: " +
            OpeningHoursModeJsonModel(content)
}
