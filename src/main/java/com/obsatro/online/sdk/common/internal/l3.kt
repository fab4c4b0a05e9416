/*
 * Click handler for AddActivity that branches on action. Action 0 opens LocationSelectionActivity
 * for a result with request code 1003. Any other action chooses the split payment.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

class l3(
    val activity: AddActivity,
    val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                activity.startActivityForResult(
                    Intent(activity, LocationSelectionActivity::class.java), 1003
                )
            }
            else -> {
                // Payment index 2 goes with tvSplit, which is selected while tvSeekerPay and
                // tvIPay are unselected, so only one option looks chosen.
                activity.paymentIndex = 2
                activity.unselectOption(activity.findCachedViewById(R.id.tvSeekerPay) as TypefaceTextView)
                activity.unselectOption(activity.findCachedViewById(R.id.tvIPay) as TypefaceTextView)
                activity.selectOption(activity.findCachedViewById(R.id.tvSplit) as TypefaceTextView)
            }
        }
    }
}
