/*
 * Each call() returns the application context's cache directory, typed as Any.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.Callable

class CacheDirCallable : Callable<Any> {

    override fun call(): Any {
        return AppContextProvider.applicationContext.getCacheDir()
    }
}
