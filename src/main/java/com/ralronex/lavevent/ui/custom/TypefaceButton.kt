package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's Button; the typeface comes from the layout's style. */
open class TypefaceButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
