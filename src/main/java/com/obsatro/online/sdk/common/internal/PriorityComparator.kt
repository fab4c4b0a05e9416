/*
 * Orders ErrorReport values by delegating to o1.compareWith(o2).
 */
package com.obsatro.online.sdk.common.internal

class PriorityComparator : Comparator<ErrorReport> {
    override fun compare(o1: ErrorReport, o2: ErrorReport): Int {
        return o1.compareWith(o2)
    }
}
