/*
 * Holds a Json instance that skips unknown keys instead of failing to decode.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.json.Json

class JsonConfig {
    val json: Json = kotlinx.serialization.json.Json {
        ignoreUnknownKeys = true
    }
}
