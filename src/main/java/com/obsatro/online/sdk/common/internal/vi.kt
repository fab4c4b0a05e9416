package com.obsatro.online.sdk.common.internal

/**
 * Callbacks that wait for an activity result, by request code: a screen's own in [a], and those of
 * the whole app in [c], read under the lock [b].
 */
class vi {
    val a = HashMap<Int, Callback>()

    fun interface Callback {
        fun a()
    }

    companion object {
        val b = Any()
        val c = HashMap<Int, Callback>()
    }
}
