/*
 * Serves explore's pages from two parallel lists that the caller fills before the pager reads
 * them, pairing each fragment with its title by index.
 */
package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Explore's pages (map, list) with their tab titles. */
class ExplorePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragmentList = arrayListOf<Fragment>()
    /**
     * Must be as long as fragmentList, because getPageTitle reads it at each page position.
     */
    val titleList = arrayListOf<String>()

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence = titleList[position]
}
