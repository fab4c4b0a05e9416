/*
 * Creates view models for a saved-state owner by asking the FactoryScope for the bean's
 * viewModelClass, with the StateHandle put in front of the definition's own parameters.
 * registryOwner and defaultArgs go to the superclass, while owner goes to scope.get.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle

import androidx.lifecycle.a

class SavedStateViewModelFactory(
    val scope: FactoryScope,
    val beanDefinition: ViewModelRequest,
    owner: StateRegistryOwner,
    registryOwner: StateRegistryOwner,
    defaultArgs: Bundle?,
) : a(registryOwner, defaultArgs) {

    override fun <T : BaseViewModel> d(
        key: String,
        modelClass: Class<T>,
        handle: StateHandle,
    ): T {
        return beanDefinition.run {
            scope.get(
                {
                    // A missing factory means no extra parameters, so the handle becomes the only
                    // one.
                    val extras = factory?.invoke() ?: ArgsHolder()
                    // The handle goes first, so at most four existing parameters fit
                    val values = extras.values.toMutableList()
                    if (values.size > 4) {
                        throw ParametersException(
                            "Can't add SavedStateHandle to your definition function parameters, as you already have "
                                    + values.size + " elements: " + values
                        )
                    }
                    // Example: extras (a, b) become (handle, a, b); five or more existing values
                    // are rejected above.
                    values.add(0, handle)
                    val parameters = values.toTypedArray()
                    if (parameters.size > 5) {
                        throw ParametersException("Can't build DefinitionParameters for more than 5 arguments")
                    }
                    ArgsHolder(*parameters)
                }, viewModelClass, owner
            )
        } as T
    }
}
