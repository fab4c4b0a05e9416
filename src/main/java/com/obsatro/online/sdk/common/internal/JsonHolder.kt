/*
 * Holds a Json instance that skips unknown keys instead of failing on them.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.json.Json

class JsonHolder {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
