package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceEditText

/** Fills the first page's name and age fields from the stored profile. */
class ProfileUpdateObserver(private val fragment: CreateProfileFragment) : (CreateProfileEntity) -> Unit {
    override fun invoke(profile: CreateProfileEntity) {
        fragment.requireView().findViewById<TypefaceEditText>(R.id.etName).setText(profile.name)
        fragment.requireView().findViewById<TypefaceEditText>(R.id.etDOB).setText(profile.age)
    }
}
