/*
 * Shows the app's two custom dialogs built from layouts. One is an error dialog with a single
 * button and an optional callback; the other is a message dialog that reports every dismissal.
 * Both inflate a layout, show the dialog, and only then look up views and attach listeners. Both
 * clear the window background and block dismissal by the back button.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import androidx.core.content.ContextCompat

/**
 * Callback run after the error dialog's button closes it.
 */
class DialogUtils {
    fun interface DialogAction {
        fun onAction()
    }

    companion object {
        fun showErrorDialog(
            context: Context,
            msg: String,
            action: DialogAction?
        ): AlertDialog {
            val builder = AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog)
            val alertDialog1 = builder.create()
            if (!alertDialog1.isShowing) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_error_date_time_select, null)
                alertDialog1.setView(view)
                // Must come before the findViewById calls below. The inflated views are reachable
                // only once the dialog is shown, and the !! would throw otherwise.
                alertDialog1.show()
                // With both flags off, back presses and outside touches do nothing, so tvOk is the
                // only way to close the dialog.
                alertDialog1.setCancelable(false)
                alertDialog1.setCanceledOnTouchOutside(false)
                alertDialog1.findViewById<TypefaceTextView>(R.id.tvTitle)!!.text = msg
                // The button reads "go to filter" only when msg equals the filter-date-expired
                // string exactly. Any other message gets "ok".
                alertDialog1.findViewById<TypefaceTextView>(R.id.tvOk)!!.text =
                    if (msg == context.getString(R.string.filter_date_expired))
                        context.getString(R.string.go_to_filter)
                    else
                        context.getString(R.string.ok)




                alertDialog1.findViewById<TypefaceTextView>(R.id.tvOk)!!.setOnClickListener {
                    // The dialog is dismissed first and then the action runs. A null action just
                    // closes the dialog.
                    alertDialog1.dismiss()
                    action?.onAction()
                }
                val window = alertDialog1.window
                if (window != null) {
                    window.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent
                            )
                        )
                    )
                }
            }
            // Returned so the caller can keep or dismiss the dialog.
            return alertDialog1
        }


        fun showMessageDialog(
            context: Context,
            message: String,
            onDismiss: () -> Unit
        ) {

            val builder = AlertDialog.Builder(
                context, R.style.ThemeOverlay_AppCompat_Dialog
            )
            val alertDialog1 = builder.create()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
            alertDialog1.setView(view)

            // The window exists once create() has run, so the !! holds here.
            alertDialog1.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
            )


            // Fires on every dismissal, so onDismiss runs whether tvOk or ivClose closed the
            // dialog.
            alertDialog1.setOnDismissListener {
                onDismiss.invoke()
            }


            alertDialog1.setCancelable(false)
            // Shown before the lookups below, for the same reason as in showErrorDialog.
            alertDialog1.show()
            alertDialog1.findViewById<TypefaceTextView>(R.id.tvMessage)!!.text =
                message
            alertDialog1.findViewById<TypefaceTextView>(R.id.tvOk)!!
                .setOnClickListener {
                    alertDialog1.dismiss()
                }


            alertDialog1.findViewById<AppCompatImageView>(R.id.ivClose)!!.setOnClickListener {
                alertDialog1.dismiss()
            }
        }
    }
}
