/*
 * Stores a voltage as one Long in a base unit, where one volt equals 1,000,000, on top of Measure.
 * Private constructors scale Double, Int or Long amounts by the unit factor. Equality compares
 * only the stored Long, and toString formats the value in volts.
 */
package com.obsatro.online.sdk.common.internal

class Voltage(value: Long) : Measure<Voltage, Voltage.VoltageUnit>(value) {
    companion object {
        init {
            Voltage(0, VoltageUnit.VoltUnit)
        }
    }

    //region constructors
    private constructor(value: Double, unit: VoltageUnit) : this(Measure.fromDouble(value, unit))

    private constructor(value: Int, unit: VoltageUnit) : this(Measure.fromInt(value, unit))

    /**
     * For example, 3 with VoltUnit stores 3 * 1,000,000 = 3,000,000. Long multiplication wraps
     * without error past Long.MAX_VALUE.
     */
    private constructor(value: Long, unit: VoltageUnit) : this(value * unit.value)

    //endregion
    //region equals
    override fun equals(other: Any?): Boolean {
        return when {
            // Values of any other Measure type are never equal, even when they store the same
            // number.
            other !is Voltage -> false
            else -> value == other.value
        }
    }

    //endregion
    override fun toString(): String {
        return formatIn(VoltageUnit.VoltUnit).toString()
    }

    //region units
    sealed class VoltageUnit(name: String, value: Long) : NamedUnit(name, value) {
        /**
         * 1,000,000 is the number of base units in one volt, the factor the Long constructor
         * multiplies by.
         */
        object VoltUnit : VoltageUnit("V", 1000 * 1000)
    }

    //endregion
}
