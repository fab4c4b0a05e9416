/*
 * Value type that pairs an entry type with a geographic position. Equality and hashing both use
 * the two fields, so equal points always hash alike.
 */
package com.obsatro.online.sdk.common.internal

data class EntryPoint(private val type: EntryType, private val position: GeoPoint) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryPoint) return false
        return type == other.type && position == other.position
    }

    override fun hashCode(): Int {
        // For example, a type hash of 2 and a position hash of 5 give 2 * 31 + 5 = 67.
        return type.hashCode() * 31 + position.hashCode()
    }
}
