/*
 * Orders Image objects by ascending order value, for sorting profile images.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import kotlin.comparisons.compareValues

class ImageOrderComparator: Comparator<Image> {
    override fun compare(o1: Image, o2: Image): Int {
        return compareValues(o1.order, o2.order)
    }
}
