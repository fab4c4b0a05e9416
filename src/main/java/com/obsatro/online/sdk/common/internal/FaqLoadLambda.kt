/*
 * Fetches all FAQ entries through the view model's repository and posts them as FaqAdapter
 * entities built from each title and contents, or posts the error message on failure.
 */
package com.obsatro.online.sdk.common.internal

class FaqLoadLambda(private  val friendViewModel: FriendsViewModel)  {
    suspend operator fun invoke(){
        when (val response = friendViewModel.frndRepository.fetchAllFAQ()) {
            is ApiResult.Success -> {
                friendViewModel.friendsLiveData.postValue(response.response.faqList.map {  FaqAdapter.FAQEntity(it.title, it.contents)  })
            }
            is ApiResult.Error -> {
                friendViewModel.messages.postValue(response.exception.message)
            }
        }
    }
    }
