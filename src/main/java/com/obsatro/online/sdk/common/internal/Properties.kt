/*
 * Holds string-keyed values, defaulting to an empty ConcurrentHashMap.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.ConcurrentHashMap

data class Properties(
    val data: Map<String, Any> = ConcurrentHashMap(),
) {
}
