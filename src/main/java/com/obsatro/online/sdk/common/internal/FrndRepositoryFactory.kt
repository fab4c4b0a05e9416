/*
 * Builds a WalletSyncUseCase by reflection for the factory scope. It obtains the class from
 * ParameterChecks.kotlinClassOf and picks the first constructor from ConstructorLookup. It then
 * resolves that constructor's arguments from the scope, invokes the constructor with them and
 * casts the result. When the container logger is at DEBUG level, it also logs the class name and
 * times argument resolution and instantiation separately. At any other level, the same two calls
 * run without timing.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

val FrndRepositoryFactory: (FactoryScope, ParametersHolder) -> WalletSyncUseCase = { scope, params ->
    val kClass = ParameterChecks.kotlinClassOf(scope, "\$this\$factory", params, "it", WalletSyncUseCase::class.java)
    val logger = scope.container.logger
    if (logger.level == LogLevel.DEBUG) {
        ClassNameLogger.emitClassName(kClass, "!- creating class:", logger)
    }
    val constructor = ConstructorLookup.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
        ?: error(CodeMappings.getClassName(kClass, StringBuilder("No constructor found for class '"), '\''))
    val container = scope.container
    val arguments = if (container.logger.level == LogLevel.DEBUG) {
        val (result, duration) = InstanceFactory.measureDuration {
            InstanceFactory.resolveArguments(scope, constructor)
        }
        StringFormatter.logDouble("!- got arguments in ", duration, " ms", container.logger)
        result
    } else {
        InstanceFactory.resolveArguments(scope, constructor)
    }

    val genericServerClient = if (container.logger.level == LogLevel.DEBUG) {
        val (result, duration) = InstanceFactory.measureDuration {
            InstanceFactory.newInstance(arguments, constructor)
        }
        StringFormatter.logDouble("!- created instance in ", duration, " ms", container.logger)
        result
    } else {
        InstanceFactory.newInstance(arguments, constructor)
    }
    genericServerClient as WalletSyncUseCase
}
