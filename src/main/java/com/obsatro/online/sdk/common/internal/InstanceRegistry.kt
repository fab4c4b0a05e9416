/*
 * Maps string keys, built from a type and a qualifier, to instance factories. register picks a
 * factory by definition kind and stores it under the primary type's key and then under each
 * secondary type's key. The definition's override option decides whether an existing key is
 * replaced or raises an error.
 */
package com.obsatro.online.sdk.common.internal

import java.util.HashMap

class InstanceRegistry(val _koin: ModuleManager, val _scope: ClassOwner) {
    val mappings = HashMap<String, InstanceFactory<*>>()

    fun register(definition: BeanDefinition<*>) {
        val isOverride = definition.options.override

        // Single definitions get a SingleInstanceDefinition and Factory definitions get a
        // CallbackFactory.
        val factory: InstanceFactory<*> = when (definition.kind) {
            DefinitionKind.Single -> SingleInstanceDefinition(_koin, definition)
            DefinitionKind.Factory -> CallbackFactory(_koin, definition)
        }

        val clazz = definition.primaryType
        val qualifier = definition.qualifier
        val key = clazz.getViewModelKey(qualifier)
        // Without override, a second definition with the same type and qualifier throws
        // IllegalStateException here.
        saveMapping(key, factory, isOverride)

        definition.secondaryTypes.forEach { kc ->
            if (isOverride) {
                saveMapping(kc.getViewModelKey(qualifier), factory, isOverride)
            } else {
                // Without override, a secondary key that is already taken keeps its old factory
                // and raises no error, unlike the primary key.
                val k = kc.getViewModelKey(qualifier)
                if (k !in mappings) {
                    mappings[k] = factory
                }
            }
        }
    }

    fun saveMapping(key: String, gn: InstanceFactory<*>, allowOverride: Boolean) {
        // If the key exists and allowOverride is false, error() throws. If allowOverride is true,
        // the new factory replaces the old one.
        if (mappings.containsKey(key) && !allowOverride) {
            error("InstanceRegistry already contains index '$key'")
        }
        mappings[key] = gn
    }
}
