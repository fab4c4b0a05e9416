package com.obsatro.online.sdk.common.internal

class FaqLoadLambda(private  val friendViewModel: FriendsViewModel)  {
    suspend operator fun invoke(){
        // On success the list is replaced with title/contents entries. On failure the exception
        // message is posted.
        when (val response = friendViewModel.friendRepository.fetchAllFAQ()) {
            is ApiResult.Success -> {
                friendViewModel.friendsLiveData.update(response.response.faqList.map {  FaqAdapter.FaqEntity(it.title, it.contents)  })
            }
            is ApiResult.Failure -> {
                friendViewModel.messages.update(response.exception.message)
            }
        }
    }
    }
