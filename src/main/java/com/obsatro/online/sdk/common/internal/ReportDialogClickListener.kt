/*
 * With action 0 it builds an AlertDialog from dialog_report_profile, stores it on the activity,
 * shows it, then sets the header and option visibility from isHost and wires each option to a
 * listener. Any other action dismisses the stored dialog, and tvCancel gets a new instance with
 * action 1, so one class both opens and closes the dialog.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import androidx.core.content.ContextCompat

/**
 * Click listener for the report dialog of [ActivityDetailActivity]:
 * action 0 opens the dialog, any other action dismisses it.
 */
class ReportDialogClickListener(
    private val activity: ActivityDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Report / block activity (shows reportDialog with report options).
                val dialog = AlertDialog.Builder(activity, R.style.ThemeOverlay_AppCompat_Dialog).create()
                // Kept on the activity so the dismiss branch, and other listeners given the
                // activity, act on this same instance.
                activity.reportDialog = dialog
                // Inflated with a null parent, so layout params on the layout's root are not
                // applied by inflation.
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_report_profile, null)
                dialog.setView(dialogView)
                activity.reportDialog.apply {
                    // A transparent window background leaves only the inflated layout visible
                    // instead of the default dialog frame.
                    window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
                    // show() must precede the findViewById calls: an AlertDialog installs its
                    // content view when first shown, so moved above this the lookups return null
                    // and the !! throws.
                    show()

                    // Header text: "why are you reporting" or "Block user" based on isHost.
                    val tvHeader = findViewById<TypefaceTextView>(R.id.tvHeader)!!
                    tvHeader.text = if (activity.isHost) {
                        activity.getString(R.string.block_user_disc)
                    } else {
                        activity.getString(R.string.why_are_you_reporting_this_activity)
                    }

                    val tvNoReason = findViewById<TypefaceTextView>(R.id.tvNoReason)!!
                    // ViewUtils.setVisible is handed isHost, tying this option to the same flag
                    // that picks the header text.
                    ViewUtils.setVisible(tvNoReason, activity.isHost)

                    // Cancel button: dismisses dialog.
                    findViewById<TypefaceTextView>(R.id.tvCancel)!!.setOnClickListener(
                        ReportDialogClickListener(activity, 1)
                    )
                    // Close (X) button.
                    findViewById<AppCompatImageView>(R.id.ivCloseReport)!!.setOnClickListener(
                        DetailOptionClickListener(activity, 1)
                    )
                    // Report reasons.
                    findViewById<TypefaceTextView>(R.id.tvSpam)!!.setOnClickListener(ClickRouter(activity, 1))
                    // Each reason row goes to a separate listener class built with the activity
                    // and an action code; what that row does is decided inside that class, not
                    // here.
                    findViewById<TypefaceTextView>(R.id.tvSensitivePhotos)!!.setOnClickListener(
                        ViewClickRouter(activity, 0)
                    )
                    findViewById<TypefaceTextView>(R.id.tvAbusiveContent)!!.setOnClickListener(
                        ActivityDetailClickListener(activity, 1)
                    )
                    findViewById<TypefaceTextView>(R.id.tvHarmfulInfo)!!.setOnClickListener(
                        DetailReportClickListener(activity, 1)
                    )
                    // tvNoReason is looked up a second time here; the reference found above would
                    // take this listener equally.
                    findViewById<TypefaceTextView>(R.id.tvNoReason)!!.setOnClickListener(
                        DetailActionClickListener(activity, 1)
                    )
                }
            }
            else -> {
                // Cancel -> dismiss.
                activity.reportDialog.dismiss()
            }
        }
    }
}
