/*
 * Builds an AuthViewModel3 by reflection for a factory scope: it takes the class's first
 * constructor, resolves its arguments from the scope, then invokes it. When the root logger is at
 * DEBUG, it logs the class and times both steps in milliseconds; otherwise the same two calls run
 * untimed. Argument resolution must finish first because instance creation consumes that array.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal object InstanceFactory : Function2<FactoryScope, ParametersHolder, AuthViewModel3> {
    override fun invoke(
        scope: FactoryScope,
        parameters: ParametersHolder
    ): AuthViewModel3 {
        val kClass = AuthViewModel3::class
        val logger = scope.root.logger
        if (logger.level == LogLevel.DEBUG) {
            ClassLogHelper.logClass(kClass, "!- creating class:", logger)
        }
        // A class with no constructor fails at once with its name in the exception message instead
        // of returning null.
        val constructor =
            ReflectionHelper.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
                ?: throw IllegalStateException(
                    ClassNameHelper.appendName(kClass, StringBuilder("No constructor found for class '"), '\'')
                        .toString()
                )
        val root = scope.root
        val arguments: Array<Any?> =
            if (root.logger.level == LogLevel.DEBUG) {
                val (result, elapsed) = ConstructorInvoker.measureTimed {
                    ConstructorInvoker.resolveArguments(scope, constructor)
                }
                TimingLogHelper.logDuration("!- got arguments in ", elapsed.toDouble(), " ms", root.logger)
                result
            } else {
                ConstructorInvoker.resolveArguments(scope, constructor)
            }
        val instance =
            if (root.logger.level == LogLevel.DEBUG) {
                val (result, elapsed) = ConstructorInvoker.measureTimed {
                    ConstructorInvoker.createInstance(arguments, constructor)
                }
                TimingLogHelper.logDuration("!- created instance in ", elapsed.toDouble(), " ms", root.logger)
                result
            } else {
                ConstructorInvoker.createInstance(arguments, constructor)
            }
        // The cast throws if the constructor yields a different type.
        return instance as AuthViewModel3
    }
}
