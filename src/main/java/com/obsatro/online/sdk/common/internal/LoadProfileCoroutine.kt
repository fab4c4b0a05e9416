/*
 * Fetches the signed-in user's profile, saves it to preferences and publishes a name-and-age label
 * with a cover image. LoadProfileCoroutine only forwards to loadProfile, so it can be passed
 * wherever a suspend (CoroutineScope) block is expected. The outcome decides where the result
 * goes: a 200 response goes to profile, a 451 response goes to a status handler, and an error goes
 * to messages.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.data.models.user.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the signed-in user's profile into [UserViewModel.profile]. */
class LoadProfileCoroutine(private val viewModel: UserViewModel, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadProfile(viewModel)
}

suspend fun loadProfile(viewModel: UserViewModel) {
    viewModel.loading.postValue(true)
    // The stored data is read before the fetch because its token is copied onto the fresh profile.
    // If nothing is stored, token stays null.
    val dataFromPrefs = viewModel.prefs.load()
    val token = dataFromPrefs?.token
    val startResult =viewModel.repository.fetchProfile(FetchByIdCoroutine(viewModel.repository))
    when (startResult) {
        is ApiResult.Success -> {
            when {
                startResult.response.statusCode == 200 ?: false -> {
                    startResult.response.data?.responseData?.let {
                        // The fresh profile keeps the token of the stored one.
                        it.token = token
                        it.images?.let { images ->
                            if (images.size > 1) images.sortWith(ImageOrderComparator())
                        }
                        viewModel.prefs.save(it)
                        viewModel.profile.postValue(
                            ProfileEntity(
                                MyApplication.instance.getString(
                                    R.string.s1_comma_s2,
                                    it.name,
                                    it.age.toString()
                                ),
                                it.images?.let {
                                    // Picks the cover image. With several images it takes the one
                                    // with order 0, or else the first; with one image it takes
                                    // that image; with an empty or null list it uses Image(). For
                                    // example, orders [2,0,1] are sorted to [0,1,2], and the image
                                    // with order 0 is chosen.
                                    if (it.size > 1) it.firstOrNull { it.order == 0 }
                                        ?: it[0]
                                    else it.firstOrNull()
                                }?: Image()
                            )
                        )
                    }

                }
                // A 451 status launches HandleStatusCoroutine with true on the view model's scope
                // instead of publishing a profile. Other status codes publish nothing.
                startResult.response.statusCode == 451 ?: false  -> { viewModel.scope.launch(block = HandleStatusCoroutine(viewModel, true)) }
            }
        }
        is ApiResult.Error -> {
            viewModel.messages.postValue(startResult.exception.message)
        }
    }
    // Reached after every branch that returns normally, so the indicator clears on success, on
    // 451, on other codes and on errors.
    viewModel.loading.postValue(false)
}

private fun PreferenceDataHelper.load() = getUserData()
private fun PreferenceDataHelper.save(userData: ResponseData) = saveUserData(userData)
private suspend fun ProfileRepository.fetchProfile(call: FetchByIdCoroutine) = execute { call() as UserResponse? }
