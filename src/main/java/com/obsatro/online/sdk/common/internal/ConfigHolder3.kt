/*
 * Holds one SearchConfig, fixed at construction.
 */
package com.obsatro.online.sdk.common.internal

class ConfigHolder(
        val config: SearchConfig)
