/*
 * Builds, when invoked, a message naming a search result type that is not recognized.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.SearchResultJsonModel
import java.util.Locale

internal class UnrecognizedResultMessage(
    private val model: SearchResultJsonModel
) : Function0<String> {
    override fun invoke(): String {
        // Lowercasing with Locale.ROOT keeps the text the same whatever the device locale.
        val type = model.type.lowercase(Locale.ROOT)
        return "Received result type: $type is not recognized, returning null SearchResult."
    }
}
