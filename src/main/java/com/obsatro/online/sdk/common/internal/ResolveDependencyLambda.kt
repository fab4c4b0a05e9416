/*
 * Defers a resolve call on the given ClassOwner, passing the definition, class and optional
 * qualifier, until invoked.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.reflect.KClass

class ResolveDependencyLambda(val koin: ClassOwner, val qualifier: KoinQualifier?, val kClass:KClass<*>, private val definition:() -> Any?): (() -> Any?) {
    override fun invoke(): Any? {
        return koin.resolve(definition, kClass, qualifier)
    }
}
