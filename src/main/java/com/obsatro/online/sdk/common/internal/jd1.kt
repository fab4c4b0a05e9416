/*
 * Supplies an agent string for nj1 made from a fixed SDK prefix, the app's package name and its
 * version name. The string is built once at construction, and b() always returns true. getName()
 * returns the agent name constant.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context

internal class jd1(context: Context) : nj1 {

    val a: String = context.packageName
    val b: String = TOMTOM_USER_AGENT
    /**
     * For package com.x.app with version 1.2 this gives "TomTomSDKsAndroid/0.23.0 com.x.app/1.2".
     */
    val c: String = "TomTomSDKsAndroid/0.23.0 $a/${versionName(context)}"

    override fun a(): String = c

    override fun b(): Boolean = true

    override fun getName(): String = b

    private fun versionName(context: Context): String? {
        return try {
            // A missing package or a null versionName both yield NO_VERSION; a lookup failure is
            // logged first.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: NO_VERSION
        } catch (t: Throwable) {
            // log entry for the missing version
            wu0(o8.a, t)
            NO_VERSION
        }
    }

    companion object {
        private const val TOMTOM_USER_AGENT = "TomTom-User-Agent"
        private const val NO_VERSION = "NO_VERSION"
    }
}
