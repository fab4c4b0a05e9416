/*
 * Builds, only when invoked, a message naming the entry type that was not recognized.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.EntryTypeJsonModel

internal class UnknownEntryTypeMessage(private val entryType: EntryTypeJsonModel) : () -> String {
    override fun invoke(): String {
        return "Unknown entry type received: $entryType"
    }
}
