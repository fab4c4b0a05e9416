/*
 * Holds an API call's outcome: Success wraps a non-null response and Error wraps an exception,
 * with shorter aliases for both.
 */
package com.obsatro.online.sdk.common.internal

sealed class ApiResult<out T> {
    data class Success<out T : Any>(val response: T) : ApiResult<T>() {
        val data get() = response
    }

    data class Error(
        val exception: Exception
    ) : ApiResult<Nothing>()
}

typealias Success<T> = ApiResult.Success<T>

typealias Failure = ApiResult.Error
