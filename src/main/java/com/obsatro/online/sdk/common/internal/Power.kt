/*
 * A power quantity stored as a single Long value. Two powers are equal when their stored values
 * match, and toString always formats the value in kilowatts.
 */
package com.obsatro.online.sdk.common.internal

class Power(value: Long) : Measure<Power, Power.PowerUnit>(value) {

    private constructor(value: Double, unit: PowerUnit) : this(Measure.fromDouble(value, unit))

    private constructor(value: Int, unit: PowerUnit) : this(Measure.fromInt(value, unit))

    private constructor(value: Long, unit: PowerUnit) : this(unit.value * value)

    abstract class PowerUnit(name: String, factor: Long) :
        NamedUnit(name, factor) {
        // The kilowatt factor (1000000000) is 1000 times the watt factor (1000000).
        object Watt : PowerUnit("W", 1000000)

        object KILOWATT : PowerUnit("kW", 1000000000L)

    }

    /**
     * Equality compares only the stored value, not the unit that built it.
     */
    override fun equals(o: Any?): Boolean {
        return o is Power && this.value == o.value
    }

    override fun toString(): String {
        // Rendered in kilowatts whatever unit the value came from.
        val formatIn = formatIn(PowerUnit.KILOWATT)
        return formatIn.toString()
    }

    companion object {
        // Created once when the class is loaded.
        init {
            // The result is discarded. This only runs the Int construction path once, when the
            // class loads.
            Power(0, PowerUnit.Watt)
        }
    }
}
