/*
 * Sends an invite code as a RedeemCodeRequest built with the owner's user id. RedeemCodeCoroutine
 * captures the code so the call can be handed to the repository's execute, as the extension below
 * does.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.RedeemCodeRequest

suspend fun redeemCode(owner: ProfileRepository, code: String): Any? {
    return owner.dependencies.api.redeemInviteCode(RedeemCodeRequest(owner.userId(),code))
}

class RedeemCodeCoroutine(private val code: String) : suspend (ProfileRepository) -> Any? {
    override suspend fun invoke(owner: ProfileRepository) = redeemCode(owner, code)
}

/** Runs [action] on this repository, as ApiSession.execute runs any call. */
suspend fun ProfileRepository.execute(action: RedeemCodeCoroutine) = execute { action(this) }
