package com.obsatro.online.sdk.common.internal

import com.google.android.flexbox.FlexboxLayoutManager

// FlexboxLayoutManager's members under the names EditProfileActivity sets its photo grid by:
// B the justify-content value, z0() a new layout, e1 align items, f1 the direction, g1 the wrap.
var FlexboxLayoutManager.B: Int
    get() = justifyContent
    set(value) { justifyContent = value }
fun FlexboxLayoutManager.z0() = requestLayout()
fun FlexboxLayoutManager.e1(alignItems: Int) = setAlignItems(alignItems)
fun FlexboxLayoutManager.f1(flexDirection: Int) = setFlexDirection(flexDirection)
fun FlexboxLayoutManager.g1(flexWrap: Int) = setFlexWrap(flexWrap)
