/*
 * Lists social providers; toString returns each one's lowercase value.
 */
package com.obsatro.online.sdk.common.internal

enum class SocialProvider(val value: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    companion object {}

    override fun toString(): String = value
}
