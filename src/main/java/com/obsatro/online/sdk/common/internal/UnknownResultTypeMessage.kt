/*
 * Builds its message only when invoked, using SearchResultType.describeType on the stored code.
 */
package com.obsatro.online.sdk.common.internal

internal class UnknownResultTypeMessage(
    private val resultType: Int
) : Function0<String> {

    override fun invoke() = "Unknown result type received: ${SearchResultType.describeType(resultType)}"
}
