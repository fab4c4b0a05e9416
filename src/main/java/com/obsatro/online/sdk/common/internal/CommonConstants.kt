package com.obsatro.online.sdk.common.internal

/** Error codes that view models post and screens turn into messages. */
object CommonConstants {
    const val ERROR_LOGIN_EMAIL = "error_login_email"
    const val ERROR_LOGIN_EMAIL_INVALID = "error_login_email_invalid"
}
