package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's TextView; the typeface comes from the layout's style. */
open class TypefaceTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
