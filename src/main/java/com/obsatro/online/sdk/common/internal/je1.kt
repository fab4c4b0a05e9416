/*
 * Runs one call through b.g, setting b.e to true before it and false afterwards. The result type
 * and status code decide whether me1 is launched on b.d_3 or the message goes to b.m or b.f.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class je1(val b: ne1) {

    suspend fun invokeSuspend() {
        b.e.i(true)
        val u = b.g.a(xd1(b.g, null))
        when (u) {
            is u51.b -> {
                // Status 200 and status 451 both take the launch path; any other code passes its
                // message to b.m.
                if (u.a.statusCode == 200 || u.a.statusCode == 451) {
                    b.d_3.launch(block = me1(b, true, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    b.m.i(u.a.message)
                }
            }
            is u51.a -> {
                b.f.i(u.a.message)
            }
        }
        b.e.i(false)
    }
}
