/*
 * Pager adapter whose pages are whatever fragments callers put into the public listFragments list.
 * Both the count and the items read that list directly.
 */
package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * In AndroidX, the value 1 is FragmentPagerAdapter's behavior flag that lets only the current
 * fragment reach the resumed state.
 */
class FragmentListAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

    val listFragments: java.util.ArrayList<Fragment> = java.util.ArrayList()

    override fun getCount(): Int = listFragments.size

    override fun getItem(position: Int): Fragment = listFragments[position]

}
