/*
 * Builds the message for an unsupported SearchResultType, only when invoked.
 */
package com.obsatro.online.sdk.common.internal

internal class BatchIndex(private val resultType: SearchResultType) : () -> String {

    override fun invoke(): String = "Unsupported result type: $resultType"
}
