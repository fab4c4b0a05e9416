package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.FragmentManager

typealias ui0 = HelpDialogFragment

// The names that the filter screen opens the help dialog by: a its companion, a(fm) shows it.
val HelpDialogFragment.Companion.a get() = this
fun HelpDialogFragment.Companion.a(fragmentManager: FragmentManager) = show(fragmentManager)
