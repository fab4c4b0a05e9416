/*
 * Creates an AuthViewModel by reflection. It reads the class, picks its first constructor, fills
 * the parameters from the scope and calls the constructor. At DEBUG level it logs the class and
 * records how many milliseconds the argument lookup and the construction each take. At other
 * levels it calls ConstructorInvoker directly.
 */
package com.obsatro.online.sdk.common.internal

object OnBoardingViewModelFactory : Function2<FactoryScope, ParametersHolder, AuthViewModel> {
    override fun invoke(scope: FactoryScope, params: ParametersHolder): AuthViewModel {
        val kClass = HashUtil.kotlinClassOf(scope, "\$this\$factory", params, "it", AuthViewModel::class.java)
        val qualifiedName = scope.context
        if (qualifiedName.scheduler.level == LogLevel.DEBUG) {
            KoinLogger.emitClassName(kClass, "!- creating class:", qualifiedName.scheduler)
        }
        // A class with no constructor stops creation with an IllegalStateException that quotes the
        // class name.
        val bestConstructor = ClassReflection.firstConstructor(kClass, "kClass.java.constructors") ?: run {
            val message = ClassNameFormatter.format(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }

        val resolvedParams = when (qualifiedName.scheduler.level) {
            LogLevel.DEBUG -> {
                // ConstructorInstanceFactory defers the resolution so that measureTime can pair
                // the arguments with the elapsed milliseconds.
                val (args, durationMs) = ConstructorInvoker.measureTime(ConstructorInstanceFactory(scope, bestConstructor))
                StringFormatter.logDouble("!- got arguments in ", durationMs, " ms", qualifiedName.scheduler)
                args
            }

            else -> ConstructorInvoker.resolveArguments(scope, bestConstructor)
        }
        // The result is cast to AuthViewModel; a constructor of another type would throw
        // ClassCastException.
        return (when (qualifiedName.scheduler.level) {
            LogLevel.DEBUG -> {
                val (instance, durationMs) = ConstructorInvoker.measureTime(CreateInstanceLambda(resolvedParams, bestConstructor))
                StringFormatter.logDouble("!- created instance in ", durationMs, " ms", qualifiedName.scheduler)
                instance
            }

            else -> ConstructorInvoker.newInstance(resolvedParams, bestConstructor)
        }) as AuthViewModel
    }
}
