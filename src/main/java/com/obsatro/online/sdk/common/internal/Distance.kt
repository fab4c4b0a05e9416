/*
 * A distance stored as a Long in Measure's units, built from meters and printed in meters, with
 * equality comparing only that stored value.
 */
package com.obsatro.online.sdk.common.internal

class Distance(value: Long) : Measure<Distance, Distance.DistanceUnit>(value) {

    abstract class DistanceUnit(name: String, factor: Long) : NamedUnit(name, factor) {
        object METER : DistanceUnit("m", 1000)
    }

    override fun equals(other: Any?) = other is Distance && value == other.value

    override fun toString() = formatIn(DistanceUnit.METER).toString()

    companion object {
        fun meters(value: Double) = Distance(fromDouble(value, DistanceUnit.METER))
    }
}
