package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.RedeemCodeRequest

/**
 * Sends the code with the current user id; the reply comes back untyped.
 */
suspend fun redeemCode(owner: ProfileRepository, code: String): Any? {
    return owner.apiHolder.apiService.redeemCode(RedeemCodeRequest(owner.currentUserId(),code));
}
