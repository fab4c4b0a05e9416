/*
 * Builds a UserLocationViewModel by reflection: it picks a constructor, resolves that
 * constructor's arguments from the scope, then invokes it. At DEBUG level, both argument
 * resolution and construction are timed with ReflectionUtils.measure and logged. At other levels,
 * the same two calls run untimed.
 */
package com.obsatro.online.sdk.common.internal

class ReflectiveViewModelFactory3 : (Scope, ArgsHolder) -> UserLocationViewModel {
    override fun invoke(scope: Scope, args: ArgsHolder): UserLocationViewModel {
        val viewModelInterface = UserLocationViewModel::class
        val logger = scope.moduleManager.scheduler
        if (logger.level == LogLevel.DEBUG) {
            logger.debug("!- creating class:$viewModelInterface")
        }
        // This uses whichever public constructor the JVM lists first. A class with no public
        // constructor fails here with IllegalStateException.
        val constructor = checkNotNull(viewModelInterface.java.constructors.firstOrNull()) {
            "No constructor found for class '$viewModelInterface'"
        }

        // The level is read again before each step, so each step chooses its timed or untimed
        // branch on its own.
        val arguments = if (logger.level == LogLevel.DEBUG) {
            val (result, took) = ReflectionUtils.measure {
                ReflectionUtils.resolveArguments(scope, constructor)
            }
            logger.debug("!- got arguments in $took ms")

            @Suppress("UNCHECKED_CAST")
            result as Array<Any?>
        } else {
            ReflectionUtils.resolveArguments(scope, constructor)
        }

        val instance = if (logger.level == LogLevel.DEBUG) {
            val (result, took) = ReflectionUtils.measure {
                ReflectionUtils.invokeConstructor(arguments, constructor)
            }
            logger.debug("!- created instance in $took ms")

            result
        } else {
            ReflectionUtils.invokeConstructor(arguments, constructor)
        }

        // The reflective result is cast back to the view model type. Any other type would throw
        // ClassCastException.
        return instance as UserLocationViewModel
    }
}
