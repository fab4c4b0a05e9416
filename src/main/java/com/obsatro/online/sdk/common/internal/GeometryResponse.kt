/*
 * Result of one geometry lookup: an id plus a nullable error message and a nullable geometry, with
 * value equality over all three fields.
 */
package com.obsatro.online.sdk.common.internal

class GeometryResponse(
    val id: String,
    val error: String?,
    val geometry: GeoJsonObject2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeometryResponse) return false

        if (id != other.id) return false
        if (error != other.error) return false
        if (geometry != other.geometry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null error or geometry adds 0 to the hash, so two responses that equals treats as
        // equal because both fields are null also hash the same.
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (geometry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnlineGeometryResponse(" +
                "id=$id, " +
                "error=$error, " +
                "geometry=$geometry" +
                ')'
    }
}
