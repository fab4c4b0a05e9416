package com.obsatro.online.sdk.common.internal

/**
 * config is not a property; instances keep no reference to it.
 */
class ConfigChecker(config: SearchConfig) {

}
