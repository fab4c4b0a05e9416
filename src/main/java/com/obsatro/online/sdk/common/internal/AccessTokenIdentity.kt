/*
 * Holds an access token and application id as a serializable value whose equality and hash cover
 * both fields. Serialization writes a SerializationProxy, and its readResolve rebuilds the object
 * through the primary constructor, so init runs again.
 */
package com.obsatro.online.sdk.common.internal

import java.io.Serializable

class AccessTokenIdentity(
    accessToken: String?,
    applicationId: String
) : Serializable {
    val token: String?
    val applicationId: String

    constructor(accessToken: AccessToken) : this(accessToken.token, AppContextProvider.getApplicationId())

    private fun writeReplace(): Any {
        return SerializationProxy(token, applicationId)
    }

    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = result xor applicationId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is AccessTokenIdentity) {
            false
        } else SdkUtils.areEqual(other.token, token) && SdkUtils.areEqual(other.applicationId, applicationId)
    }

    class SerializationProxy(
        val token: String?,
        val appId: String
    ) : Serializable {
        private fun readResolve(): Any {
            return AccessTokenIdentity(token, appId)
        }

        companion object
    }

    init {
        // A token that SdkUtils.isNullOrEmpty accepts is stored as null, so such a token and a
        // null token give equal objects, and both add 0 to the hash.
        this.token = if (SdkUtils.isNullOrEmpty(accessToken)) null else accessToken
        this.applicationId = applicationId
    }

    companion object
}
