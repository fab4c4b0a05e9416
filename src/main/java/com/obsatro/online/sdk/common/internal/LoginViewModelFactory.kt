/*
 * A Koin definition that creates LoginViewModel by reflection. It resolves the constructor's
 * arguments from the scope and then calls the constructor, timing each step when logging is at
 * debug level.
 */
package com.obsatro.online.sdk.common.internal

import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates [LoginViewModel] by reflection through its first constructor,
 * logging timings when the Koin logger is at debug level.
 */
object LoginViewModelFactory : (Scope, DefinitionParameters) -> LoginViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        val kClass = LoginViewModel::class
        val debugLogger = scope._koin._logger
        if (debugLogger.level == Level.DEBUG) {
            logClassName(kClass, "!- creating class:", debugLogger)
        }
        // Throws IllegalStateException with a "No constructor found" message when the class has no
        // constructor.
        val constructorAction = firstConstructorOrNull(kClass, "kClass.java.constructors")
            ?: error(appendClassName(kClass, StringBuilder("No constructor found for class '"), '\''))
        val koin = scope._koin
        // Both branches do the same work. The debug branch also measures the step and logs its
        // duration in milliseconds. The level is read again at each step.
        val paramsList = if (koin._logger.level == Level.DEBUG) {
            val (arguments, duration) = measure(ArgumentResolver(scope, constructorAction))
            logDuration("!- got arguments in ", duration.toDouble(), " ms", koin._logger)
            arguments
        } else {
            resolveArguments(scope, constructorAction)
        }
        val instance = if (koin._logger.level == Level.DEBUG) {
            val (created, duration) = measure(ConstructInstanceAction(paramsList, constructorAction))
            logDuration("!- created instance in ", duration.toDouble(), " ms", koin._logger)
            created
        } else {
            newInstance(paramsList, constructorAction)
        }
        // A ClassCastException is thrown if the constructor built anything other than
        // LoginViewModel.
        return instance as LoginViewModel
    }
}
