package com.obsatro.online.sdk.common.internal

/** The four profile-creation steps, numbered from 1 in page order. */
object to {
    /** The steps 1 to [count], so the step of page p is at index p. */
    fun o(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The page of [step], from 0. */
    fun n(step: Int): Int = step - 1
}
