/*
 * Supplies a fixed message saying the app version is not available.
 */
package com.obsatro.online.sdk.common.internal

internal object VersionUnavailableMessage : () -> String {
    override fun invoke() = "Version of app not available"
}
