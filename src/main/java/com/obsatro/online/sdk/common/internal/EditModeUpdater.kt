/*
 * When invoked, hides the complete button and match container on a MyActivityDetails view and
 * shows its edit icon.
 */
package com.obsatro.online.sdk.common.internal

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.custom.TypefaceButton

class EditModeUpdater(private val details: MyActivityDetails) : () -> Unit {
    override fun invoke() {

        details.run {
            // Lookups run on details itself, so these ids must belong to its view hierarchy.
            findViewById<TypefaceButton>(R.id.btnComplete).hide()
            findViewById<ConstraintLayout>(R.id.containerMatch).hide()
            findViewById<AppCompatImageView>(R.id.ivEdit).show()
        }
    }
}
