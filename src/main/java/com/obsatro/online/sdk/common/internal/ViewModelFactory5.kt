/*
 * Resolves the constructor's arguments from the scope, then invokes the constructor with them;
 * arguments must come first because their result feeds the second step. The scheduler's log level
 * is read again at each step, and only at DEBUG is that step wrapped in a timer and its duration
 * logged.
 */
package com.obsatro.online.sdk.common.internal

// Builds a FAQViewModel through reflection, timing each step when debug logging is on.
object ViewModelFactory5 : Function2<FactoryScope, ArgsHolder, FAQViewModel> {
    override fun invoke(it: FactoryScope, args: ArgsHolder): FAQViewModel {
        val kClass = FAQViewModel::class
        val logger = it.moduleManager.scheduler
        if (logger.level == LogLevel.DEBUG) {
            ClassLogger.logTag(kClass, "!- creating class:", logger)
        }
        // If no constructor is found, error throws IllegalStateException with a message naming the
        // class in quotes, so nothing further runs.
        val constructor = ConstructorLookup.firstConstructor(kClass, "kClass.java.constructors")
                ?: error(ClassNameFormatter.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\''))
        val args = it.moduleManager.run {
            if (scheduler.level != LogLevel.DEBUG) ReflectionUtils.resolveArguments(it, constructor) else {
                val (value, duration) = ReflectionUtils.measureTimed {
                    ReflectionUtils.resolveArguments(it, constructor)
                }
                TimingLogger.log("!- got arguments in ", duration.toDouble(), " ms", scheduler)
                value
            }
        }
        return it.moduleManager.run {
            if (scheduler.level != LogLevel.DEBUG) ReflectionUtils.invokeConstructor(args, constructor) else {
                val (value, duration) = ReflectionUtils.measureTimed {
                    ReflectionUtils.invokeConstructor(args, constructor)
                }
                TimingLogger.log("!- created instance in ", duration.toDouble(), " ms", scheduler)
                value
            }
        } as FAQViewModel
    }
}
