package com.obsatro.online.sdk.common.internal

import android.app.Application

/**
 * Provides the Application instance held by the module init.
 */
class ApplicationProvider(private val owner: ApplicationModuleInit) :
    (FactoryScope, ArgsHolder) -> Application {
    /**
     * Ignores both the scope and the args and always returns the owner's current application.
     */
    override fun invoke(receiver: FactoryScope, args: ArgsHolder): Application =
        owner.application as Application
}
