/*
 * An Int wrapped without boxing, naming how opening hours are shown. NORMAL is 0 and
 * NEXT_SEVEN_DAYS is 1.
 */
package com.obsatro.online.sdk.common.internal

        @JvmInline
        value class OpeningHoursMode(private val mode: Int = 0) {

            override fun toString(): String {
                return toModeString(mode)
            }


            companion object {
                /**
                 * For example, NEXT_SEVEN_DAYS prints "OpeningHoursMode(mode=1)".
                 */
                fun toModeString(mode: Int): String = "OpeningHoursMode(mode=${mode.toString()})"

                /** The default mode, 0. */
                val NORMAL = OpeningHoursMode(0)

                /** Opening hours for the next seven days. */
                val NEXT_SEVEN_DAYS = OpeningHoursMode(1)



            }
        }
