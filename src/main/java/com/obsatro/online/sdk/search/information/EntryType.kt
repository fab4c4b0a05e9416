/*
 * Enumerates the entry point kinds an EntryPoint can carry: undefined, main or minor.
 */
package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * Type of the entry point
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
enum class EntryType {
    UNDEFINED,
    MAIN,
    MINOR
}
