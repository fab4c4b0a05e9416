/*
 * Creates a StartupViewModel by reflection: it takes a public constructor, resolves that
 * constructor's arguments from the factory scope, and then calls it with them. When the module
 * manager's scheduler is at DEBUG level, it also logs the class name and the milliseconds spent on
 * each of the two steps. Otherwise both steps run without timing.
 */
package com.obsatro.online.sdk.common.internal

internal object ViewModelFactory11 : (FactoryScope, FactoryParameters) -> StartupViewModel {
    override fun invoke(`$this$factory`: FactoryScope, parameters: FactoryParameters): StartupViewModel {
        val kClass = StartupViewModel::class
        val logger = `$this$factory`.moduleManager.scheduler
        if (logger.level == LogLevel.DEBUG) Logger.emitClassName(kClass, "!- creating class:", logger)
        // Java constructors lists only public constructors, in no order the JVM promises, so with
        // several the one picked is not fixed.
        val constructor = kClass.java.constructors.firstOrNull()
        // With no public constructor, the factory throws an IllegalStateException whose message
        // names the class.
        if (constructor == null) {
            val message = ClassNames.appendName(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }
        val moduleManager = `$this$factory`.moduleManager
        val resolveArguments: Array<Any?>
        // The level is read again at this point instead of reusing the first check, so each timed
        // branch follows the current setting.
        if (moduleManager.scheduler.level == LogLevel.DEBUG) {
            // Resolve the constructor arguments and log how long it took
            val pair = Reflect.measureTimedValue { Reflect.resolveArguments(`$this$factory`, constructor) }
            // The pair holds the resolved arguments and the elapsed time, which is logged as a
            // Double in milliseconds.
            resolveArguments = pair.component1() as Array<Any?>
            TimedLog.logDuration(
                "!- got arguments in ",
                (pair.component2() as Number).toDouble(),
                " ms",
                moduleManager.scheduler
            )
        } else {
            resolveArguments = Reflect.resolveArguments(`$this$factory`, constructor)
        }
        val item: Any?
        if (moduleManager.scheduler.level == LogLevel.DEBUG) {
            // Create the instance and log how long it took
            val pair2 = Reflect.measureTimedValue { Reflect.newInstance(resolveArguments, constructor) }
            item = pair2.component1()
            TimedLog.logDuration(
                "!- created instance in ",
                (pair2.component2() as Number).toDouble(),
                " ms",
                moduleManager.scheduler
            )
        } else {
            item = Reflect.newInstance(resolveArguments, constructor)
        }
        // The constructor comes from StartupViewModel itself, so a successful call yields that
        // type.
        return item as StartupViewModel
    }
}
