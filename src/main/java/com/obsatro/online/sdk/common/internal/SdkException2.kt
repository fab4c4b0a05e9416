/*
 * Exception type constructed with just a message string.
 */
package com.obsatro.online.sdk.common.internal

class SdkException2(msg: String) : java.lang.Exception(msg)
