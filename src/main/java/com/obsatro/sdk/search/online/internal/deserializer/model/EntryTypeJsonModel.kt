/*
 * Value class that reads and writes as a bare JSON string, so strings other than MAIN and MINOR
 * still decode.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EntryTypeJsonModel(
    val entryType: String,
) {
    companion object {
        val MAIN = EntryTypeJsonModel("main")
        val MINOR = EntryTypeJsonModel("minor")
    }
}
