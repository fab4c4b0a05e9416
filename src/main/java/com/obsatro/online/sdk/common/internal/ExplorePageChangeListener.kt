package com.obsatro.online.sdk.common.internal

import androidx.viewpager.widget.ViewPager

/** The add / my-activity button shows on the map page while no marker is selected. */
class ExplorePageChangeListener(private val parent: ExploreFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        parent.updateFloatingButton(parent.selectedFeature == null)
    }
}
