/*
 * Serializes FeatureProperties as one plain string. Encoding writes its raw text, and decoding
 * wraps the decoded string in a new FeatureProperties.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PropertiesSerializer : KSerializer<FeatureProperties> {

    /**
     * Named "Properties" but declares no elements; the data is written as a bare string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Properties")

    override fun deserialize(decoder: Decoder): FeatureProperties = FeatureProperties(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: FeatureProperties) = encoder.encodeString(value.raw)
}
