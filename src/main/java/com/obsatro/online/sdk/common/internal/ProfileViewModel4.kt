/*
 * Holds the state of a multi-step profile form and publishes through canContinue whether the
 * current input lets the user move on. On creation it logs a start event and posts a completeness
 * code worked out from the stored user. The caller sets name, age, gender and aboutMe first and
 * then calls a validate method; the first- and third-step checks act only when currentStep matches
 * their step.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import androidx.lifecycle.MutableLiveData

class ProfileViewModel4(
    val profileRepository: ProfileRepository,
    val prefs: PreferenceDataHelper
) : ScopedViewModel() {

    val errorCode = MutableLiveEvent<Int>()
    val navigateNext = MutableLiveEvent<Void>()
    val navigateBack = MutableLiveEvent<Void>()
    val finishEvent = MutableLiveEvent<Void>()
    var currentStep = ProfileGender.FIRST
    var name = ""
    var age = ""
    val gender = MutableLiveData<String>()
    var aboutMe = ""
    val profileEvent = MutableLiveEvent<CreateProfileEntity>()
    val canContinue = MutableLiveData<Boolean>()
    val completenessState =
        MutableLiveEvent<Int>()// 0 = no name or complete, 1 = missing photo, 2 = missing details, 3 = details but no about me

    init {
        AnalyticsLogger.logEvent("create_profile_start")
        determineUserState()
    }

    private fun determineUserState() {
        // With no stored user, no completeness code is posted.
        val user = prefs.getUserData() ?: return
        // The first matching case wins, so a user with a name but no images gets 1 even if gender
        // and aboutMe are also blank.
        val result = when {
            user.name.isNullOrBlank() -> 0
            user.images.isNullOrEmpty() -> 1
            user.gender.isNullOrBlank() || user.gender == "B" -> 2
            user.name.isNullOrBlank() -> 0
            user.aboutMe.isNullOrBlank() -> 3
            else -> 0
        }

        completenessState.setValue(result)
    }

    fun validateAboutMe(): Boolean {
        // Needs at least 10 characters; unlike the step checks, this runs whatever currentStep is.
        val isValid = aboutMe.length > 9
        canContinue.setValue(isValid)
        return isValid
    }

    fun validateFirstStep() {
        if (currentStep == ProfileGender.FIRST) {
            val nameOk = name.isNotBlank()
            // An age of "18" passes, while "17" or a non-number such as "abc" (which gives null)
            // fails.
            val ageOk = age.toIntOrNull()?.let { it >= 18 } == true
            canContinue.setValue(nameOk && ageOk)
        }
    }

    fun validateThirdStep() {
        if (currentStep == ProfileGender.THIRD) {
            val genderValue = gender.getValue()
            // A gender of "B" counts as unset here, just as in determineUserState.
            canContinue.setValue(!genderValue.isNullOrBlank() && genderValue != "B")
        }
    }
}
