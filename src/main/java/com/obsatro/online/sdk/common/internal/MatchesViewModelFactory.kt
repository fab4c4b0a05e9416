/*
 * Builds a MatchesViewModel2 by reflection. It gets the Kotlin class, takes its first constructor,
 * resolves that constructor's arguments from the scope and then invokes it. When the scope's
 * logger level is DEBUG, the class name is logged, and both argument resolution and instantiation
 * are timed and logged in milliseconds. At any other level the same ConstructorInvoker calls run
 * without timing.
 */
package com.obsatro.online.sdk.common.internal

object MatchesViewModelFactory : Function2<FactoryScope, ParametersHolder, MatchesViewModel2> {
    override fun invoke(scope: FactoryScope, params: ParametersHolder): MatchesViewModel2 {
        val kClass = HashUtil.kotlinClassOf(scope, "\$this\$factory", params, "it", MatchesViewModel2::class.java)
        val qualifiedName = scope.context
        if (qualifiedName.scheduler.level == LogLevel.DEBUG) {
            KoinLogger.emitClassName(kClass, "!- creating class:", qualifiedName.scheduler)
        }
        // If the class has no constructor, this throws IllegalStateException with the class name
        // in single quotes.
        val bestConstructor = ClassReflection.firstConstructor(kClass, "kClass.java.constructors") ?: run {
            val message = ClassNameFormatter.format(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }

        val resolvedParams = when (qualifiedName.scheduler.level) {
            LogLevel.DEBUG -> {
                // The resolution is wrapped in ConstructorInstanceFactory2 so that measureTime can
                // return the arguments paired with the elapsed milliseconds.
                val (args, durationMs) = ConstructorInvoker.measureTime(ConstructorInstanceFactory2(scope, bestConstructor))
                StringFormatter.logDouble("!- got arguments in ", durationMs, " ms", qualifiedName.scheduler)
                args
            }

            else -> ConstructorInvoker.resolveArguments(scope, bestConstructor)
        }
        // The cast assumes the constructor yields a MatchesViewModel2; any other type throws
        // ClassCastException.
        return (when (qualifiedName.scheduler.level) {
            LogLevel.DEBUG -> {
                val (instance, durationMs) = ConstructorInvoker.measureTime(CreateMatchesInstanceLambda(resolvedParams, bestConstructor))
                StringFormatter.logDouble("!- created instance in ", durationMs, " ms", qualifiedName.scheduler)
                instance
            }

            else -> ConstructorInvoker.newInstance(resolvedParams, bestConstructor)
        }) as MatchesViewModel2
    }
}
