/*
 * Wraps the vararg values as an array field that Java callers can read.
 */
package com.obsatro.online.sdk.common.internal

class ParametersHolder(@JvmField vararg val values: Any?) {
    companion object
}
