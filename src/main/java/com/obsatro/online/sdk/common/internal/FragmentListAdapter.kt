package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.l
import androidx.fragment.app.p
import androidx.fragment.app.s

class FragmentListAdapter(fm: p) : s(fm, 1) {

    private val listFragments: java.util.ArrayList<l> = java.util.ArrayList()

    override fun c(): Int = listFragments.size

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    override fun m(position: Int): l = listFragments[position]

}
