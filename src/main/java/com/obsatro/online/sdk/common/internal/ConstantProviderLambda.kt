/*
 * A factory function that ignores its scope and parameters and returns the context held by the
 * given ContextRegistrar.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context

internal class ConstantProviderLambda(
    private val constantProvider: ContextRegistrar
) : (FactoryScope, kx) -> Context? {
    override fun invoke(scope: FactoryScope, parameters: kx): Context? {
        return constantProvider.context
    }
}
