/*
 * Supplies a ConnectionInterceptor built from the ConnectionConfig that owner.get looks up by
 * class. The companion exposes one shared factory through a static field.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ServiceSingletonFactory : Lambda<ConnectionInterceptor>(2), Function2<ClassOwner, ParametersHolder, ConnectionInterceptor> {

    override fun invoke(owner: ClassOwner, parameters: ParametersHolder): ConnectionInterceptor {
        return ConnectionInterceptor(owner.get(null, ConnectionConfig::class, null) as ConnectionConfig)
    }

    companion object {
        @JvmField
        val instance = ServiceSingletonFactory()
    }
}
