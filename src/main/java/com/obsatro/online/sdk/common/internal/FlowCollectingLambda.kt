/*
 * Collects every value of sourceFlow into this FlowScope through a FlowEmitter, suspending until
 * the flow completes.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.flow.Flow

suspend fun FlowScope.collectFlow(sourceFlow: Flow<Any?>) {

    sourceFlow.collect(FlowEmitter(this))
}
