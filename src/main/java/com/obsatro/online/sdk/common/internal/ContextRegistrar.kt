/*
 * Adapts the application object into a module-building step: invoking it with a module DSL adds
 * one Context definition to that module.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import com.ralronex.lavevent.app.MyApplication
import kotlin.reflect.KClass

class ContextRegistrar(application: MyApplication) :
    Function1<KoinModuleDsl, Unit> {

    @JvmField
    val context: Context = application

    override fun invoke(koinModuleDsl: KoinModuleDsl) {
        val provider = ConstantProviderLambda(this)
        val module = koinModuleDsl.module
        val options = koinModuleDsl.makeOptions(false)
        // An empty secondary type list binds the definition under Context alone.
        val secondaryTypes = emptyList<KClass<*>>()
        // Registers the application context as a single definition
        KoinModule.addDefinition(
            module,
            InstanceDefinition(module, Context::class, null, provider, DefinitionKind.Single, secondaryTypes, options)
        )
    }
}
