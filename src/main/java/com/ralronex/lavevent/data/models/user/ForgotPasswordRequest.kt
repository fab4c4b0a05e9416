package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * loginType defaults to "Email", so callers only pass an email unless they need another login
 * type.
 */
data class ForgotPasswordRequest(@ip1("email") val email: String,
                                 @ip1("loginType") val loginType: String = "Email")
