/*
 * Builds an ApiPrefsHolder by reflection for a scope. It takes the first public Java constructor
 * of the class, has ConstructorInvoker resolve that constructor's arguments from the scope, and
 * then calls it. When the scheduler's level is DEBUG, each step is logged and both argument
 * resolution and instantiation are timed through ConstructorInvoker.measure. At any other level
 * the same calls run without timing.
 */
package com.obsatro.online.sdk.common.internal

internal object DependencyFactory : Function2<Scope, ParametersHolder, ApiPrefsHolder> {

    public override fun invoke(scope: Scope, parameters: ParametersHolder): ApiPrefsHolder {
        val kClass = ApiPrefsHolder::class

        val scheduler = scope.moduleManager.scheduler
        if (scheduler.level == LogLevel.DEBUG) {
            scheduler.debugln("!- creating class:" + ClassFormatter.formatClassName(kClass))
        }

        // A class with no public constructor makes this throw IllegalStateException rather than
        // return.
        val primaryConstructor = kClass.java.constructors.firstOrNull()
            ?: throw IllegalStateException("No constructor found for class '" + ClassFormatter.formatClassName(kClass) + "'")

        val arguments = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
            val (result, duration) = ConstructorInvoker.measure {
                ConstructorInvoker.prepareArguments(scope, primaryConstructor)
            }
            scope.moduleManager.scheduler.debugln("!- got arguments in $duration ms")
            result
        } else {
            ConstructorInvoker.prepareArguments(scope, primaryConstructor)
        }

        val instance = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
            val (result, duration) = ConstructorInvoker.measure {
                ConstructorInvoker.newInstance(arguments, primaryConstructor)
            }
            scope.moduleManager.scheduler.debugln("!- created instance in $duration ms")
            result
        } else {
            ConstructorInvoker.newInstance(arguments, primaryConstructor)
        }

        // The cast holds because the constructor was taken from ApiPrefsHolder itself.
        return instance as ApiPrefsHolder
    }
}
