/*
 * Two flags whose hash counts 31 for createdAtStart plus 1 for overrideExisting, so (true, true)
 * hashes to 32.
 */
package com.obsatro.online.sdk.common.internal

data class Options(
    val createdAtStart: Boolean = false,
    val overrideExisting: Boolean = false
) {
    override fun hashCode(): Int = (if (createdAtStart) 1 else 0) * 31 + (if (overrideExisting) 1 else 0)

    override fun toString() = "Options(isCreatedAtStart=$createdAtStart, override=$overrideExisting)"
}
