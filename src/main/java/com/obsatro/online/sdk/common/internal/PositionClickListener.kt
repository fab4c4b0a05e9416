/*
 * Forwards a photo-slot click to its adapter as a capture request.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View

class PositionClickListener(
    private val position: Int,
    private val owner: AddPhotoAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only positions below 9 react.
        if (position < 9)
            owner.itemClickListener.invoke(Pair(PhotoAction.CAPTURE, null))
    }
}
