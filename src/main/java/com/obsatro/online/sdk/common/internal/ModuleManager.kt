/*
 * Collects dependency-injection modules and starts them. registerModules adds them to a set and to
 * the provider while holding a lock. dispatchPendingEvents builds the root scope on first use,
 * then eagerly creates the singletons flagged to be created at start.
 */
package com.obsatro.online.sdk.common.internal

class ModuleManager {

    val moduleProvider = ModuleProvider(this)

    init {
        ModuleRegistrar(this)
    }

    var scheduler: BaseLogger = DefaultLogger()
    val modules = HashSet<KoinModuleDsl>()

    fun registerModules(modules: List<KoinModuleDsl>) {
        synchronized(this) {
            this.modules += modules
            this.moduleProvider.register(modules)

        }

    }


    fun dispatchPendingEvents() {
        if (moduleProvider.root == null) {
            moduleProvider.createRoot()
        }

        moduleProvider.rootScope().run {
            // Only single definitions marked createdAtStart are resolved here, each once, so they
            // exist before first use.
            if (options.createAtStart) {
                val instances = registry.mappings.values.filterIsInstance<SingleInstanceDefinition<*>>()
                val startup = instances.filter { it.definition.options.createdAtStart }
                startup.forEach { instance -> instance.get(LazyScopeHolder(registry.koin, registry.scope)) }
            }
        }
    }
}
