package com.obsatro.online.sdk.common.internal

/** Analytics names of the profile-creation steps. */
object u {
    private val names = arrayOf("create_profile_name", "create_profile_photos", "create_profile_gender", "create_profile_about_me")

    /** The event logged when [step] (from 1) is saved. */
    fun c(step: Int): String = names[step - 1]
}
