package com.obsatro.online.sdk.common.internal

/** The sign-in screens' steps, as OnBoardingStateHandler turns them into fragments. */
sealed class EmailEvent {
    object Retry : EmailEvent()
    object Dismiss : EmailEvent()
    object Back : EmailEvent()
    class SubmitEmail(val email: String) : EmailEvent()
    class EmailChanged(val email: String) : EmailEvent()
    class VerifyCode(val email: String, val code: String) : EmailEvent()
    class ResendCode(val email: String) : EmailEvent()
}
