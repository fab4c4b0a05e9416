/*
 * Creates a ViewModel reflectively: ClassUtils looks up a constructor, the FactoryScope resolves
 * its arguments, and createInstance builds the object from them. When the scheduler's log level is
 * DEBUG, argument resolution and instantiation are each wrapped in measure and logged in
 * milliseconds; at any other level both run untimed.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function2

/**
 * Builds the view model through its first public constructor, resolving the
 * constructor arguments from the scope and timing each step when debug logging is on.
 */
object ReflectiveViewModelFactory : Function2<FactoryScope, ArgsHolder, ViewModel> {

    override fun invoke(scope: FactoryScope, holder: ArgsHolder): ViewModel {
        val kClass = ViewModel::class
        val manager = scope.moduleManager
        if (manager.scheduler.level == LogLevel.DEBUG) {
            emitClassName(kClass, "!- creating class:", manager.scheduler)
        }
        val arguments: Array<Any?>
        val instance: Any?
        val constructor: Constructor<*>? = ClassUtils.findConstructor(kClass, "kClass.java.constructors")
        // A missing constructor ends creation with an IllegalStateException naming the class in
        // quotes.
        if (constructor == null) {
            val message = appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        } else {
            if (manager.scheduler.level != LogLevel.DEBUG) {
                arguments = scope.createArgs(constructor)
            } else {
                val (args, durationMs) = measure {
                    scope.createArgs(constructor)
                }
                arguments = args
                logDouble("!- got arguments in ", durationMs, " ms", manager.scheduler)
            }
            // The level is read again here, so timing of instantiation follows the level at this
            // moment rather than the earlier check.
            if (scope.moduleManager.scheduler.level != LogLevel.DEBUG) {
                instance = createInstance(arguments, constructor)
            } else {
                val (created, durationMs) = measure { createInstance(arguments, constructor) }
                instance = created
                logDouble("!- created instance in ", durationMs, " ms", scope.moduleManager.scheduler)
            }
        }
        // This cast fails at runtime if the created instance is null or not a ViewModel.
        return instance as ViewModel
    }

}
