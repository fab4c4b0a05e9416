/*
 * Compares two objects in a way chosen by caseId: 0 orders byte arrays, 1 hands the pair to mn0.a,
 * and any other value orders File objects by name in reverse.
 */
package com.obsatro.online.sdk.common.internal

import java.io.File
import java.util.Comparator

class nb0(val caseId: Int) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (caseId) {
            0 -> {
                // Shorter arrays first, then byte by byte
                val first = o1 as ByteArray
                val second = o2 as ByteArray
                if (first.size != second.size) {
                    // A size difference decides first, so a 2-byte array returns -1 against a
                    // 3-byte array, whatever the contents.
                    return first.size - second.size
                }
                for (i in first.indices) {
                    if (first[i] != second[i]) {
                        // Bytes are compared as signed values, so 0x80 (-128) sorts before 0x01;
                        // for example [1,-1] against [1,2] returns -1-2 = -3.
                        return first[i] - second[i]
                    }
                }
                return 0
            }
            1 -> {
                val s = o1 as mn0
                val s2 = o2 as mn0
                var result = 0
                // If hr.b returns true for f's class, or if mn0.a throws (the throwable goes to
                // hr.a), the result stays 0 and the pair counts as equal.
                if (!hr.b(f::class.java)) {
                    try {
                        result = s.a(s2)
                    } catch (th: Throwable) {
                        hr.a(f::class.java, th)
                    }
                }
                return result
            }
            else -> {
                // Descending by file name
                val f1 = o2 as File
                val f2 = o1 as File
                return f1.getName().compareTo(f2.getName())
            }
        }
    }
}
