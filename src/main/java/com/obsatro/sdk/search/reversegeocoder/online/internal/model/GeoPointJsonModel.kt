/*
 * Holds coordinates as one string, serialized as a bare JSON string rather than an object.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class GeoPointJsonModel(val coordinates: String)
