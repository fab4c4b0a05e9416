package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.util.AttributeSet

/** The shadow frame of the matches list rows. */
class ShadowLayoutTwo(context: Context, attrs: AttributeSet? = null) : ShadowLayout(context, attrs)
