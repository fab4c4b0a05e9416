/*
 * Wraps a brand name as a value: two Brand objects are equal, and hash alike, exactly when their
 * names match.
 */
package com.obsatro.online.sdk.common.internal

class Brand (val name: String) {
    override fun toString() = "Brand(name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Brand) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }


}
