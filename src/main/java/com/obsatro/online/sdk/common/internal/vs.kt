package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves profile-creation page [page] on the back end: name and age (0), gender (2), or about me
 * (3, which completes the profile; LoginResponseHandler then signs the user in). The photo page (1)
 * is saved by HostFragment. A 200 keeps the returned profile, with the stored token, and reports
 * the page through errorCode, which moves the pager on; 451 (account restricted) signs out through
 * navigateBack; any other answer shows the back end's message.
 */
class vs(
    private val viewModel: ProfileViewModel4,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = viewModel.prefs
        val request = EditProfileRequest().apply {
            userSeqID = prefs.getUserData()?.userSeqID
            when (page) {
                0 -> {
                    name = viewModel.name.trim()
                    age = viewModel.age.toIntOrNull()
                }
                2 -> gender = viewModel.gender.value
                3 -> {
                    aboutMe = viewModel.aboutMe
                    isCompleted = true
                }
            }
        }
        viewModel.loading.postValue(true)
        when (val result = viewModel.profileRepository.editProfile(request)) {
            is ApiResult.Success -> {
                val response = result.response
                when (response.statusCode) {
                    200 -> {
                        response.data?.responseData?.let {
                            it.token = prefs.getUserData()?.token
                            prefs.saveUserData(it)
                        }
                        if (page == 3) {
                            LoginResponseHandler(viewModel).run()
                        } else {
                            viewModel.errorCode.emit(page)
                        }
                    }
                    451 -> viewModel.navigateBack.postValue(null)
                    else -> viewModel.messages.emit(response.message ?: "")
                }
            }
            is ApiResult.Error -> viewModel.messages.emit(result.exception.message ?: "")
        }
        viewModel.loading.postValue(false)
    }
}
