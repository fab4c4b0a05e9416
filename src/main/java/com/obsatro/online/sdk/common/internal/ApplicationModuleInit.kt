/*
 * Binds the given application as a single Application instance in a module's root scope, so that
 * later lookups of Application resolve to it.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Application
import android.content.Context
import com.ralronex.lavevent.app.MyApplication

internal class ApplicationModuleInit(application: MyApplication) : Function1<KoinModuleDsl, Unit> {
    val application: Context = application

    override fun invoke(p1: KoinModuleDsl) {
        val mod = p1.rootScope
        val options = p1.makeOptions(false)
        val def : Definition<Application> = { application as Application  }
        // The definition has no qualifier and no secondary types, so it is found by the
        // Application class alone.
        val definition = BeanDefinition(mod, Application::class, null, def, DefinitionKind.Single, emptyList(), options)
        mod.save(definition)
    }
}
