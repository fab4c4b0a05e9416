/*
 * Exception type that only passes its message to Exception.
 */
package com.obsatro.online.sdk.common.internal

class ValidationException2(str: String) : Exception(str)
