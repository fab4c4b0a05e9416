/*
 * Click handler for FilterActivity whose action is fixed by the mode given at construction: mode 0
 * opens LocationSelectionActivity for a result, which the activity receives under request code
 * 1003, and every other mode selects the split pay option.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

class FilterActivityClickListener(
    private val activity: FilterActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // CHOOSE LOCATION CLICK
                activity.startActivityForResult(
                    Intent(activity, LocationSelectionActivity::class.java),
                    1003
                )
            }
            else -> {
                // PAY TYPE CLICK: split selected
                activity.selectedPosition = 2
                // Only tvSplit is styled filled and the other three pay options are reset to
                // outlined, so one option looks selected, matching selectedPosition 2.
                activity.styleOutlined(activity.findCachedViewById(R.id.tvHostPay) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvSeekerPay) as TypefaceTextView)
                activity.styleFilled(activity.findCachedViewById(R.id.tvSplit) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvAllPay) as TypefaceTextView)
            }
        }
    }
}
