package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of a ViewPager, one fragment each, in the order they are added to [i]. */
class od1(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val i = ArrayList<Fragment>()

    override fun getCount(): Int = i.size

    override fun getItem(position: Int): Fragment = i[position]

    fun c(): Int = count
}
