/*
 * Holds a serializable position with a radius defaulting to 0.0; @JvmOverloads also gives Java
 * callers a position-only constructor.
 */
package com.obsatro.online.sdk.common.location

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable
import kotlin.jvm.JvmOverloads

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class LatLngBias
@JvmOverloads constructor(
    val position: LatLng,
    val radius: Double = 0.0
): Serializable
