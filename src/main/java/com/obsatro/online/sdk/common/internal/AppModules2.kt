/*
 * Concatenates the app's module lists into one list, with the ModuleDeclarations bindings appended
 * last.
 */
package com.obsatro.online.sdk.common.internal

internal object AppModules2 {

    val modules: List<KoinModuleDsl> = listOf(
        AppModules.appModule,
        AppModule.module
    ) + SslContextFactory.servicesModule + StorageModule.storageModule + IntentFactory.createModule(ModuleDeclarations.instance)
}
