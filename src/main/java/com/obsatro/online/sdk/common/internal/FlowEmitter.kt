/*
 * Adapts a FlowScope to FlowCollector by forwarding each emitted value, unchanged, to
 * scope.emitValue.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(val scope: FlowScope) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        scope.emitValue(value)
    }
}
