/*
 * Runs one of several actions on target, chosen by kind. Each branch casts target to the type it
 * expects, so a kind that doesn't match target's type fails with ClassCastException.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Collections

class DelayedRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val b1 = target as androidx.room.c
                // Holding target's monitor makes the field write and the call atomic with any
                // other code synchronized on the same object.
                synchronized(b1) {
                    b1.f = false
                    b1.h.d()
                }
            }

            1 -> {
                target as ag1
                Collections.emptyList<Any>()
                throw NullPointerException()
            }

            else -> {
                val b1 = target as ib0
                if (!hr.b(f8::class.java)) {
                    try {
                        f8.d(b1)
                    } catch (e: Throwable) {
                        hr.a(f8::class.java, e)
                    }
                }
            }
        }
    }
}
