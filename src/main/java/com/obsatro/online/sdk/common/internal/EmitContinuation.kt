/*
 * Holds the suspended state of a FlowEmitter emit call. The label, result and spare value slots
 * live on this object, and resuming stores the incoming result and then re-enters emit with this
 * same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.online.sdk.common.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(val emitter: FlowEmitter, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var label: Int = 0
    public var result: Any? = null
    public var value: Any? = null
    public var other: Any? = null

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = label or Int.MIN_VALUE
        return this.emitter.emit(null, this)
    }

}
