package com.obsatro.online.sdk.common.internal

/**
 * Instance factory that creates its instance once and returns that same instance afterwards.
 *
 * @param beanDefinition - bean definition
 */
internal class SingleInstanceDefinition<T>(koin: ModuleManager, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {
    private var instance: T? = null

    /**
     * Returns the cached instance if present, otherwise builds one through the base factory while
     * holding this object's lock.
     */
    override fun createOrGet(context: LazyScopeHolder): T = synchronized(this) { instance ?: super.createOrGet(context).also { instance = it } }

    override fun dispose() {
        // onClose receives null if no instance was ever created.
        beanDefinition.callbacks.onClose?.invoke(instance)
        // Cleared so the next get builds a fresh instance.
        instance = null
    }

    override fun get(context: LazyScopeHolder): T {
        if (instance == null) {
            instance = createOrGet(context)
        }
        return instance
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
