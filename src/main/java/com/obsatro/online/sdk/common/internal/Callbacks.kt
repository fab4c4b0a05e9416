/*
 * Holds an optional close handler that receives a value of type T.
 */
package com.obsatro.online.sdk.common.internal

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
