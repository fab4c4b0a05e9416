/*
 * Resolves an instance for the given class, qualifier and definition from the root owner of the
 * global Koin context's registry. It throws IllegalStateException when no global context has been
 * started.
 */
package com.obsatro.online.sdk.common.internal

class KoinResolveLambda(val clazz: Class<*>, val qualifier: KoinQualifier?, private val definition:() -> Any?): (() -> Any?) {
    override fun invoke(): Any? {
        val koinContext = (GlobalContext.context
            ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ")).get()
        val classy = clazz.kotlin
        val bla = koinContext.registry.rootOwner().resolveOrNull(definition, classy, qualifier)
        // retried against the current global context when the first lookup finds nothing
        return bla ?: (GlobalContext.context
            ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. "))
            .get().registry.rootOwner().resolveOrNull(definition, classy, qualifier)
    }
}
