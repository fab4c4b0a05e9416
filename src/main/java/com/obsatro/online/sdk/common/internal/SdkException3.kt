/*
 * Exception carrying only a message, with no cause or extra fields.
 */
package com.obsatro.online.sdk.common.internal

class SdkException3(msg: String) : Exception(msg)
