/*
 * Maps between view visibility and integer operation states and applies a state to a fragment's
 * view, plus small null-checking and string-building helpers. applyFragmentVisibility acts on a
 * state, computeVisibilityState derives one from a view, and operationStateName names it, so all
 * three share the numbering 1 to 4. When verbose FragmentManager logging is on, each change is
 * logged before it is made.
 */
package com.obsatro.online.sdk.common.internal

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Intrinsics

// Operation states: 1 = removed, 2 = visible, 3 = gone, 4 = invisible.
fun applyFragmentVisibility(desiredState: Int, fragmentView: View) {
    // Values other than 0 to 4 match no branch and leave the view untouched.
    when (desiredState) {
        // 0 is not a valid state
        0 -> throw NullPointerException()
        1 -> {
            // A view without a parent is left in place; a parent that is not a ViewGroup makes
            // this cast throw.
            val container = fragmentView.parent as ViewGroup?
            if (container != null) {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager", "SpecialEffectsController: Removing view $fragmentView from " +
                                "container $container"
                    )
                }
                container.removeView(fragmentView)
            }
        }
        2 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager", "SpecialEffectsController: Setting view " +
                            "$fragmentView to VISIBLE"
                )
            }
            fragmentView.visibility = View.VISIBLE
        }
        3 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager", "SpecialEffectsController: Setting view " +
                            "$fragmentView to GONE"
                )
            }
            fragmentView.visibility = View.GONE
        }
        4 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager", "SpecialEffectsController: Setting view " +
                            "$fragmentView to INVISIBLE"
                )
            }
            fragmentView.visibility = View.INVISIBLE
        }
    }
}

/**
 * Converts a View visibility constant to the state numbering; for example View.GONE (8) gives 3,
 * and any other int throws.
 */
fun Int.visibilityToState(): Int {
    return when (this) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $this")
    }
}

fun View.computeVisibilityState(): Int {
    return when {
        // A fully transparent but VISIBLE view counts as invisible, so alpha 0f with View.VISIBLE
        // yields 4, not 2.
        this.alpha == 0f && this.visibility == View.VISIBLE -> 4
        else -> this.visibility.visibilityToState()
    }
}

fun checkedLength(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String
): Int {
    // Each check throws when its argument is null, with the given name in the message, so the !!
    // below cannot fail; function is only checked, never used.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.length
}

/**
 * For example, 2..5 with offset 3 returns 8.
 */
fun endInclusivePlus(range: IntRange, offset: Int): Int = range.endInclusive + offset

/**
 * The byte is read as unsigned, so -1 reaches function as 255; an index outside the array throws.
 */
fun applyToUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? =
    function(bytes[index].toUByte())

/**
 * A null suffix is appended as the text "null", so ("a", 5, null) gives "a5null".
 */
fun joinWithInt(prefix: String, value: Int, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun joinWithObject(prefix: String, value: Any?): String =
    StringBuilder(prefix).append(value).toString()

/**
 * Null parts likewise become the text "null".
 */
fun startBuilder(first: String?, second: String?): StringBuilder =
    StringBuilder().append(first).append(second)

fun checkedIterator(
    iterable: Iterable<*>?,
    iterableName: String,
    function: Function1<*, *>?,
    functionName: String
): Iterator<*> {
    // Same checks as checkedLength; the returned iterator comes straight from iterable.
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

fun logWithValue(prefix: String, value: Double, suffix: String?, logger: ModuleLogger) {
    // The double prints in Java form, so 12 with suffix " ms" logs the prefix followed by "12.0
    // ms".
    logger.debug(StringBuilder(prefix).append(value).append(suffix).toString())
}

/**
 * Any mode other than 1 to 3 yields the literal string "null", not a null reference.
 */
fun transportModeName(mode: Int): String {
    return when (mode) {
        1 -> "dontCare"
        2 -> "udpTcp"
        3 -> "tcp"
        else -> "null"
    }
}

/**
 * These names match the states that applyFragmentVisibility handles; 0 and any other value give
 * the text "null".
 */
fun operationStateName(state: Int): String {
    return when (state) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }
}
