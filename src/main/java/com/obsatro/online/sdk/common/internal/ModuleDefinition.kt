/*
 * Registers the local-storage dependencies as singletons in a Koin module, each one built by its
 * own shared provider object.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.db.AppDatabase

class ModuleDefinition : Function1<KoinModuleDsl, Unit> {
    companion object {
        val instance = ModuleDefinition()
    }

    /**
     * Each binding is a single, so every lookup of these four types returns one shared instance.
     */
    override operator fun invoke(module: KoinModuleDsl) {
        module.single<AppDatabase>(definition = AppDatabaseDefinition.instance)
        module.single<LocalDataSource>(definition = AppDatabaseProvider.instance)
        module.single<AppDatabaseDao>(definition = AppDatabaseDaoProvider.instance)
        module.single<LocalRepository.Factory>(definition = LocalRepositoryProvider.instance)
    }
}
