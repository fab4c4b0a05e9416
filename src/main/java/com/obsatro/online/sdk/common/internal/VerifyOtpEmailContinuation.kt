package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest

/**
 * Suspending call that verifies the e-mail OTP through the owner's service.
 */
private class VerifyOtpEmailContinuation2(
    private val owner: DependencyViewModel,
    private val request: VerifyOtpEmailRequest
) : suspend () -> DataState<VerifyOtpEmailResponse> {

    /**
     * The service is read from the owner on each call, and its DataState is returned unchanged.
     */
    override suspend fun invoke() = owner.serviceHolder.service
        .verifyEmailOtp(request)
}
