/*
 * Holds the endpoint, key and header provider for additional-data requests, with value equality
 * over all four properties, including the fixed apiVersion.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URL

class AdditionalDataConfig(val apiUrl: URL, val apiKey: String, val requestHeaderProvider: AndroidContext) {
    val apiVersion: String = "2"
    /**
     * Combines apiUrl's hash times 31 with apiVersion and apiKey through HashUtil, then adds
     * requestHeaderProvider's hash; these are exactly the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = apiUrl.hashCode() * 31
        result = HashUtil.hashCombineString(apiVersion, result, 31)
        result = HashUtil.hashCombineString(apiKey, result, 31)
        return requestHeaderProvider.hashCode() + result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalDataConfig) return false
        if (apiUrl != other.apiUrl) return false
        if (apiVersion != other.apiVersion) return false
        if (apiKey != other.apiKey) return false
        if (requestHeaderProvider != other.requestHeaderProvider) return false
        return true
    }
    override fun toString(): String {
        return "AdditionalDataConfig(apiUrl=$apiUrl, apiVersion=$apiVersion, apiKey=$apiKey, requestHeaderProvider=$requestHeaderProvider)"
    }


}
