/*
 * Handles clicks for one of several filter controls on the filter screen, chosen by the index
 * given at construction. Index 0 toggles the shopping category, 1 selects male and outlines the
 * other gender options, and any other index toggles the food category. Category toggles read the
 * icon's tag and pass the result to the activity's setCategorySelected.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.filter.FilterActivity
import kotlinx.android.synthetic.main.activity_filter.*

class FilterClickListener2(
    private val activity: FilterActivity,
    private val index: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // A tag of "0" yields true, so the pink background is set before true is passed
                // on; any other tag passes false.
                val isSelected = activity.ivShopping.tag == "0"
                if (isSelected) {
                    activity.ivShopping.background = activity.getDrawable(R.drawable.btn_circular_pink)
                }
                activity.setCategorySelected(activity.ivShopping, isSelected)
            }
            1 -> {
                activity.lastValue = 0
                activity.styleFilled(activity.tvMale)
                activity.styleOutlined(activity.tvFemale)
                activity.styleOutlined(activity.tvBothGender)
            }
            else -> {
                val isSelected = activity.ivFood.tag == "0"
                if (isSelected) {
                    activity.ivFood.background = activity.getDrawable(R.drawable.btn_circular_green)
                }
                activity.setCategorySelected(activity.ivFood, isSelected)
            }
        }
    }

}
