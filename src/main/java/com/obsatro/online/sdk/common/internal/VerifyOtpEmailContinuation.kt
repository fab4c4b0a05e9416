package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.BaseResponse
import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest

/**
 * Suspending call that verifies the e-mail OTP through the owner's service.
 */
class VerifyOtpEmailContinuation(
    private val owner: DependencyViewModel,
    private val request: VerifyOtpEmailRequest
) : suspend () -> BaseResponse {

    /**
     * The service is read from the owner on each call, and its response is returned unchanged.
     */
    override suspend fun invoke() = owner.dependencies.api.verifyOtp(request)
}
