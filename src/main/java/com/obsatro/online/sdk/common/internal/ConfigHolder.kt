package com.obsatro.online.sdk.common.internal

/**
 * config is a plain constructor parameter, not a property, so no field holds it.
 */
class ConfigHolder(config: SearchConfig)
