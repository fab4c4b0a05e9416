/*
 * Builds instance at construction from factory, or uses a default ParametersHolder when no factory
 * is given.
 */
package com.obsatro.online.sdk.common.internal

class LazyScopeHolder(
    koin: InstanceContext,
    val scope: ClassOwner,
    private val factory: (() -> ParametersHolder)? = null
) {
    val instance = factory?.invoke() ?: ParametersHolder()
}
