package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obsatro.online.sdk.common.internal.addTextWatcher

/** The app's EditText; the typeface comes from the layout's style. */
open class TypefaceEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /** The error shown on the field; an empty text clears it. */
    var errorMode: CharSequence?
        get() = error
        set(value) {
            error = value?.takeIf { it.isNotEmpty() }
        }

    /** Calls [onChange] with the text after each change. */
    fun onTextChanged(onChange: (CharSequence?) -> Unit) = addTextWatcher(onChange)
}
