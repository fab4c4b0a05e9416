/*
 * Holds a ReverseGeocoderConfig in a public field that Java callers read directly.
 */
package com.obsatro.online.sdk.common.internal

class ConfigHolder2(@JvmField val config: ReverseGeocoderConfig)
