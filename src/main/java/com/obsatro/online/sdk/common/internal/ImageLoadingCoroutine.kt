/*
 * Sets a flag on e to true, runs h.a over fe1 built from the images, resets the flag, then calls
 * onComplete on the main dispatcher.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend internal fun ImageLoadingCoroutine(images: List<Image>, onComplete: () -> Unit) {
    e.i(true)
    h.a(fe1(images, h, null))
    e.i(false)
    withContext(Dispatchers.Main) {
        onComplete()
    }
}
