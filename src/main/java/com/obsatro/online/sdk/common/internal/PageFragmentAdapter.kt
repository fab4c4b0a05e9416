/*
 * Serves ViewPager2 pages from a mutable fragments list that callers fill. The page count is the
 * list size, and each position returns the fragment instance stored there.
 */
package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

public class PageFragmentAdapter : FragmentStateAdapter {
  public constructor(activity: FragmentActivity?) : super(activity!!)

  public val fragments: ArrayList<Fragment> = ArrayList()


  public override fun getItemCount(): Int {
    return fragments.size
  }

  public override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }
}
