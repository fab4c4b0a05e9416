package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.text.Editable
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chaos.view.PinView

fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)

fun colorsOf(context: Context, id: Int) = context.getColorCompat(id)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Calls [onChange] with the new text after each edit. */
fun TextView.addTextWatcher(onChange: (CharSequence?) -> Unit) = addTextChangedListener(object : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) = onChange(s)
})

/** Runs [isComplete] on each edit; once the code fills every cell the pin view lets go of the focus. */
fun PinView.addPinLengthCheck(isComplete: (CharSequence) -> Boolean) = addTextWatcher {
    if (it != null && isComplete(it)) clearFocus()
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeVisible() = show()

fun View.makeGone() = hide()

/** Shows the dialog unless the fragment manager has already saved its state. */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (!manager.isStateSaved) show(manager, tag)
}
