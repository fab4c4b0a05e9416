/*
 * Declares the dependency bindings on a module: the preference helper, network connectivity live
 * data, live store and XMPP connection manager are registered as single, and the card mapper and
 * default service as factory. AppModules2 uses the shared instance.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

internal class ModuleDeclarations : (KoinModuleDsl) -> Unit {

    companion object {
        val instance = ModuleDeclarations()
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun invoke(it: KoinModuleDsl) {
        it.single<PreferenceDataHelper> { ApplicationResolver.instance() }
        it.factory<MatchCardMapper> { _ -> PreferenceHelperFactory.instance() }
        it.factory<DefaultService> { _ -> DefaultServiceFactory.instance() }
        it.single<NetworkConnectivityLiveData> { NetworkConnectivityLiveData() }
        it.single<LiveStore> { LiveStoreFactory.instance() }
        it.single<XmppConnectionManager> { XmppConnectionFactory.instance() }
    }
}
