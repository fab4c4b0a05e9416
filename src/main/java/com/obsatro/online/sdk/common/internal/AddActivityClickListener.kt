/*
 * Handles clicks on the add-activity screen. One listener class serves two roles, picked by the
 * action type given at construction. Type 0 forwards to the screen's back handling. Any other
 * value sets the screen's payment index to 0 and restyles the three payment views through the
 * screen's own select and unselect methods.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class AddActivityClickListener(
    private val activity: AddActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> { // Navigates back
                activity.onBackPressed()
            }

            else -> { // Selects payment option 0 and restyles the option views
                activity.paymentIndex = 0
                // Option 0 selects I-pay and unselects seeker-pay and split.
                val seekerPayTv = activity.findViewById<TypefaceTextView>(R.id.tvSeekerPay)
                activity.unselectOption(seekerPayTv)
                val splitTv = activity.findViewById<TypefaceTextView>(R.id.tvSplit)
                activity.unselectOption(splitTv)
                val iPayTv = activity.findViewById<TypefaceTextView>(R.id.tvIPay)
                activity.selectOption(iPayTv)
            }
        }
    }
}
