/*
 * Click handler for FilterActivity that branches on action. Action 0 shows the help dialog. Any
 * other action marks the seeker-pay choice.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

class l90(
    val activity: FilterActivity,
    val action: Int
) : android.view.View.OnClickListener {
    /**
     * action 0 passes the fragment manager to HelpDialogFragment.show, and any other value selects position 1.
     */
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                HelpDialogFragment.show(activity.supportFragmentManager)
            }
            else -> {
                // Position 1 goes with tvSeekerPay, which is the only view given the filled style.
                activity.selectedPosition = 1
                activity.styleOutlined(activity.findCachedViewById(R.id.tvHostPay) as TypefaceTextView)
                activity.styleFilled(activity.findCachedViewById(R.id.tvSeekerPay) as TypefaceTextView)
                // tvHostPay, tvSplit and tvAllPay are styled outlined, so only one option appears
                // active.
                activity.styleOutlined(activity.findCachedViewById(R.id.tvSplit) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvAllPay) as TypefaceTextView)
            }
        }
    }
}
