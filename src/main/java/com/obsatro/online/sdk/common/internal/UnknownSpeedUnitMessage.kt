/*
 * Builds the error text for an unknown speed unit only when it is invoked.
 */
package com.obsatro.online.sdk.common.internal

class UnknownSpeedUnitMessage(val unit: String) : Function0<Any?> {
    override fun invoke(): Any? {
        return "Unrecognized unit of speed: $unit"
    }
}
