/*
 * Stores an angle as one Long count of base units, and equality and text output are built on that
 * count.
 */
package com.obsatro.online.sdk.common.internal

class Angle(value: Long) : Measure<Angle, Angle.AngleUnit>(value) {

    abstract class AngleUnit(name: String, value: Long) :
        NamedUnit(
            name, value
        ) {
        object Degree : AngleUnit("°", 1000000000L)
    }

    override fun toString(): String = formatIn(AngleUnit.Degree).toString()

    /**
     * Compares only the stored count, so equal amounts given in different units are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Angle && value == other.value

    constructor(
        value: Double,
        unit: AngleUnit
    ) : this(
        fromDouble(
            value, unit
        )
    )

    constructor(
        value: Int,
        unit: AngleUnit
    ) : this(
        fromInt(
            value, unit
        )
    )

    /**
     * Multiplies by the unit's factor, so 2 degrees becomes 2,000,000,000. About 9.2 billion
     * degrees already reaches the Long limit.
     */
    constructor(
        value: Long,
        unit: AngleUnit
    ) : this(
        value * unit.value
    )

    companion object {
        val ZERO: Angle = Angle(0, AngleUnit.Degree)
    }
}
