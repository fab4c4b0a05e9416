/*
 * Supplies the TomTom-SDK-Metadata header value. It snapshots the shared profile map, turns each
 * supported value into JSON, serializes the object and Base64-encodes its UTF-8 bytes. hasMetadata
 * lets callers skip the header when the map is empty.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal class ApiMetadataProvider2 : HeaderProvider {
    
    override val name: String = "TomTom-SDK-Metadata"
    
    override fun getEncodedMetadata(): String {
        val base64Encoder = Base64.getEncoder()
        val metadataJson = buildJsonObject {
            // Entries whose value can't be converted are left out rather than failing the whole
            // header.
            ProfileFieldKeys.lazyLinkedMap.value.toMap().forEach { (key, value) ->
                toJsonElement(value)?.let { put(key, it) }
            }
        }
        
        val jsonString = metadataJson.toString()
        val jsonStringBytes = jsonString.toByteArray(Charsets.UTF_8)
        return base64Encoder.encodeToString(jsonStringBytes)
    }
    
    /**
     * Counts raw entries, so it is true even when every value is unsupported and the encoded
     * object is just {}.
     */
    override fun hasMetadata(): Boolean = ProfileFieldKeys.lazyLinkedMap.value.toMap().isNotEmpty()
    
    companion object {
        
        @Suppress("CyclomaticComplexMethod")
        private fun toJsonElement(value: Any?): JsonElement? {
            return when (value) {
                is Boolean -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                is Int -> JsonPrimitive(value)
                is Collection<*> -> {
                    val list = value
                        .mapNotNull { if (it != null) toJsonElement(it) else null }
                        .toList()
                    JsonArray(list)
                }
                else -> {
                    LogHelper.logDebug { "Type ${value?.javaClass} is not supported for TomTom-SDK-Metadata header." }
                    null
                }
            }
        }
    }
}
