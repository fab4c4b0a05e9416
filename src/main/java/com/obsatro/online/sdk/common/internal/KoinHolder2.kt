/*
 * Holds the ModuleManager of a started Koin application. startKoin sets it once under a lock, and
 * get returns it or throws IllegalStateException if nothing has been started.
 */
package com.obsatro.online.sdk.common.internal

class KoinHolder2 : KoinContext {

    private var _koin: ModuleManager? = null

    override fun get(): ModuleManager =
            _koin ?: error("KoinApplication has not been started")

    override fun startKoin(koinApplication: KoinHolder) {
        synchronized(this) {
            // A second start throws instead of replacing the manager.
            if (_koin != null) throw AppAlreadyStartedException("A Koin Application has already been started")
            _koin = koinApplication.koin
        }
    }

}
