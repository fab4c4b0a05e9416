/*
 * Wraps a raw Long measure whose only defined unit is MillisecondUnit; the private constructors
 * turn a number in a unit into that raw value, equality compares raw values, and toString prints
 * the value in MillisecondUnit.
 */
package com.obsatro.online.sdk.common.internal

class Duration2(rawValue: Long) : Measure<Duration2, Duration2.DurationUnit2>(rawValue) {

    private constructor(value: Double, unit: DurationUnit2) : this(Measure.fromDouble(value, unit))

    private constructor(value: Int, unit: DurationUnit2) : this(Measure.fromInt(value, unit))

    private constructor(value: Long, unit: DurationUnit2) : this(unit.value * value)

    override fun equals(other: Any?): Boolean = other is Duration2 && value == other.value

    override fun toString(): String = valueIn(DurationUnit2.MillisecondUnit).toString()

    abstract class DurationUnit2(name: String, scale: Long) : NamedUnit(name, scale) {
        object MillisecondUnit : DurationUnit2("A", 1000000L)
    }

    companion object {
        init {
            // A zero value is built once when the class is loaded.
            Duration2(0, DurationUnit2.MillisecondUnit)
        }
    }
}
