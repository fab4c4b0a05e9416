package com.obsatro.online.sdk.common.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// The names that the app's Koin definitions use for the served Koin 2.2.3's parts.
typealias ParametersHolder = DefinitionParameters
typealias kx = DefinitionParameters
typealias FactoryScope = Scope
typealias ClassOwner = Scope

/** get, with the qualifier first, as the definitions call it. */
fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

@Suppress("UNCHECKED_CAST")
fun <T> Scope.c(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters) as T
