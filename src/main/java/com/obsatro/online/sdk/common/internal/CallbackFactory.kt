/*
 * Definition holder that builds a fresh instance on every resolution and, on creation, calls the
 * definition's callback with null.
 */
package com.obsatro.online.sdk.common.internal

class CallbackFactory<T>(koin: ComponentProvider, beanDefinition: InstanceDefinition<T>) : LazyScopeHolder<T>(koin, beanDefinition) {
    override fun resolveInstance(context: ResolutionContext): T {
        return create(context)
    }

    override fun runOnCreate() {
        beanDefinition.callbacks.callback?.invoke(null)
    }
}
