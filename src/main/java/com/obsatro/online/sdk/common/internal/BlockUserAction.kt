/*
 * Invoking the action builds a BlockUserRequest from repository.userSeqId() and the stored
 * blockUserId, sends it through the activity service's blockUser, and returns that call's raw
 * result.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.BlockUserRequest

class BlockUserAction(private val repository: UserRepository, private val blockUserId: String) {
    suspend operator fun invoke(): Any? {
        val service: ActivityEndPoints = repository.appModule.activityService
        val request: BlockUserRequest = BlockUserRequest()
        request.setUserSeqID(repository.userSeqId())
        request.setBlockUserID(blockUserId)
        return service.blockUser(request)
    }
}
