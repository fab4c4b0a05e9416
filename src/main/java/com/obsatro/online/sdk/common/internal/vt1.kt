/*
 * Sealed set of seven cases; four carry an email string and one also carries a code.
 */
package com.obsatro.online.sdk.common.internal

sealed class vt1 {
    class g(val email: String = "") : vt1()
    class a(val email: String) : vt1()
    class e(val email: String, val code: String) : vt1()
    class f(val email: String) : vt1()
    object b : vt1()
    object c : vt1()
    object d : vt1()
}
