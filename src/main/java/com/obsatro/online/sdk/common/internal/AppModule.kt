/*
 * Exposes the module that modules builds from the shared ModuleDefinition instance.
 */
package com.obsatro.online.sdk.common.internal

object AppModule {
    val module = modules(ModuleDefinition.instance)
}
