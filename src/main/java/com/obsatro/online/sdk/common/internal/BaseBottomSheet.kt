package com.obsatro.online.sdk.common.internal

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets (unlike, category, chat menu). */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Closes the sheet, letting state go when [allowStateLoss]; a sheet no longer added, or whose
     * state is saved (being destroyed for a rotation), stays as it is.
     */
    fun dismissSheet(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (!isAdded || isStateSaved) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** Called before show(): the sheet closes on a tap outside or on back. */
    fun prepare() {
        isCancelable = true
    }
}
