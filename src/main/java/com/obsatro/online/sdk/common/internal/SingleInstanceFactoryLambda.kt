/*
 * Factory that ignores its parameters and builds a new NetworkConnectivityLiveData from the
 * context that ErrorLogger.resolveContext gets from the owner; instance holds one shared factory
 * object.
 */
package com.obsatro.online.sdk.common.internal

class SingleInstanceFactoryLambda: Function2<ClassOwner, ParametersHolder, Any?> {
    override fun invoke(p1: ClassOwner, p2: ParametersHolder): Any {
        return NetworkConnectivityLiveData(ErrorLogger.resolveContext(p1))
    }
    companion object {
        val instance: SingleInstanceFactoryLambda = SingleInstanceFactoryLambda()
    }

}
