/*
 * Factory function that ignores its owner and parameters and returns a new DefaultService on every
 * call.
 */
package com.obsatro.online.sdk.common.internal

object DefaultServiceFactory :
    Function2<ClassOwner, ParametersHolder, Any> {

    override fun invoke(classOwner: ClassOwner, params: ParametersHolder): Any {
        return DefaultService()
    }
}
