package com.obsatro.online.sdk.common.internal

import java.io.Serializable
import kotlin.math.roundToLong

/**
 * value holds the amount in base units. Each unit's value is how many base units it spans.
 */
abstract class Measure<Q : Measure<Q, U>, U : NamedUnit>(
    internal val value: Long
) : Comparable<Measure<Q, U>>, Serializable {

    /**
     * Transforms this measure into the provided unit
     *
     * @param unit internal measure unit
     * @return value measured in the unit given as parameter
     */
    fun valueIn(unit: U) = value.toDouble() / unit.value

    /**
     * Transforms this measure into the provided unit and pairs the value with the unit's symbol.
     *
     * @param unit internal measure unit
     * @return value represented by @ValueWithSymbol object
     */
    fun formatIn(unit: U) = ValueWithSymbol(valueIn(unit), unit.name)

    data class ValueWithSymbol(val value: Double, val symbol: String) {
        override fun toString(): String = value.toString() + if (symbol.isEmpty()) "" else " $symbol"
    }

    companion object {
        internal fun fromInt(integerValue: Int, unit: NamedUnit) = (integerValue * unit.value).toLong()
        /**
         * Rounds to the nearest base unit, so 1.5 with a unit value of 1000 gives 1500.
         */
        internal fun fromDouble(doubleValue: Double, unit: NamedUnit) = (doubleValue * unit.value).roundToLong()
    }

    override fun compareTo(other: Measure<Q, U>) = value.compareTo(other.value)

    override fun hashCode(): Int {
        // Folds the high 32 bits onto the low ones, as Long.hashCode does.
        return (value xor (value ushr 32)).toInt()
    }
}
