/*
 * An Exception that carries only a message, for validation failures.
 */
package com.obsatro.online.sdk.common.internal

class ValidationException(message: String) : Exception(message)
