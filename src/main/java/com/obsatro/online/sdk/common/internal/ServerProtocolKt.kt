/*
 * Builds host names by putting "m." in front of a configured domain: the web host uses the
 * alternate domain and the mobile host uses the main one.
 */
package com.obsatro.online.sdk.common.internal

object ServerProtocol {
    @JvmField
    val version = 0

    private val TAG: String = ServerProtocol::class.java.name

    @JvmStatic
    fun getWebUrl(): String = String.format("m.%s", AppContextProvider.alternateDomain)

    @JvmStatic
    fun getMobileUrl(): String = String.format("m.%s", AppContextProvider.domain)
}
