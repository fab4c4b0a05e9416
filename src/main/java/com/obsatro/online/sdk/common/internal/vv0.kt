/*
 * Sends a login-or-signup request through the view model's auth repository and reports the outcome
 * only through the view model's LiveData. A 200 reply with user data saves that user and its
 * bearer token, then posts a navigation event chosen by profile completeness. Any other status or
 * a failed call posts a message instead, and every path ends by re-enabling submit and clearing
 * loading.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

/**
 * Login Signup Api.
 */
suspend fun vv0(
    viewModel: LoginViewModel2,
    loginSignUpRequestParams: LoginSignUpRequest
) {
    viewModel.loading.postValue(true)
    // The third argument to x9 is passed as null here.
    val apiCall = viewModel.authRepository.execute(x9(viewModel.authRepository, loginSignUpRequestParams, null))
    when (apiCall) {
        is ApiResult.Success -> {
            with(apiCall.response) {
                // A 200 reply whose data or responseData is null posts neither navigation nor a
                // message.
                if (statusCode == 200) {
                    data?.responseData?.let {
                        it.loginType = loginSignUpRequestParams.loginType
                        viewModel.preferenceHelper.saveUserData(it)
                        // A null token is stored as an empty string, so the key is always written.
                        viewModel.preferenceHelper.prefsHelper.putString("BearerToken",it.token?:"")
                        // The profile is complete only with images, a gender and an about-me text
                        var isValidProfile = true
                        if(it.images.isNullOrEmpty()){
                            isValidProfile = false
                        }else if(it.gender.isNullOrEmpty()){
                            isValidProfile = false

                        }else if(it.aboutMe.isNullOrEmpty()){
                            isValidProfile = false
                        }


                        if(isValidProfile) {
                            // The logged-in flag is written only for complete profiles, so an
                            // incomplete one reaches OnBoarding without it.
                            viewModel.preferenceHelper.prefsHelper.sharedPreferences.edit().putBoolean(
                                "user_logged_in", true
                            ).apply()
                            viewModel.navigationEvents.postValue(NavigationEvent.Main)
                        }else{
                            viewModel.navigationEvents.postValue(NavigationEvent.OnBoarding)
                        }

                    }
                } else {
                    viewModel.messages.postValue(message)

                }
            }
        }
        is ApiResult.Error -> {
            viewModel.messages.postValue(apiCall.exception.message)
        }
    }
    // Reached after every branch, so the form never stays disabled or loading.
    viewModel.canSubmit.postValue(true)
    viewModel.loading.postValue(false)
}
