/*
 * Wraps an integer source type, serialized as a bare JSON number.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class SourceJsonModel(val type: Int) {
    companion object
}
