/*
 * Reads a geometry field that arrives as a JSON string. It parses that string again as a
 * GeoJsonObject with the shared JsonProvider.json, converts it with toGeometry and wraps the
 * result in GeoJsonWrapper. The serializer only reads: serialize throws NotImplementedError.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class GeometryDataSerializer : KSerializer<GeoJsonWrapper>  {

    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun deserialize(decoder: Decoder): GeoJsonWrapper {
        // The field holds JSON text rather than a nested object, so it needs this second parse.
        val json = decoder.decodeString()
        val gd = JsonProvider.json.decodeFromString<GeoJsonObject>(json)
        val converted = gd.toGeometry()
        return GeoJsonWrapper(converted)
    }

    override fun serialize(encoder: Encoder, value: GeoJsonWrapper) {
        throw NotImplementedError()
    }

    companion object {
        val instance = GeometryDataSerializer()
        val helper = GeometryJsonParser()
        /**
         * A class descriptor with no elements, returned by every instance through the descriptor
         * getter.
         */
        val descriptor = buildClassSerialDescriptor("GeometryData")
    }
}
