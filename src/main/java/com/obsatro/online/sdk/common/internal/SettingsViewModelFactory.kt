/*
 * Builds a SettingsViewModel by reflection: it resolves the class, takes its first constructor,
 * resolves each constructor argument through the owner and invokes the constructor. At DEBUG log
 * level, argument resolution and construction are each timed and logged in milliseconds; at any
 * other level the same calls run untimed. A class with no constructor fails with
 * IllegalStateException before any arguments are resolved.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

object SettingsViewModelFactory : (ClassOwner, DefinitionArgs) -> SettingsViewModel {
    override fun invoke(owner: ClassOwner, args: DefinitionArgs): SettingsViewModel {
        val kClass = ParamChecks.kotlinClassOf(owner, "\$this\$factory", args, "it", SettingsViewModel::class.java)
        val logger = owner.koin.logger
        if (logger.level == LogLevel.DEBUG) {
            ClassLog.debugWithClass(kClass, "!- creating class:", logger)
        }
        // A null from the lookup means the class has no constructor to call.
        val constructor = ConstructorLookup.first(kClass, "kClass.java.constructors") as Constructor<*>?
        if (constructor == null) {
            // The message reads "No constructor found for class '" followed by the class, closed
            // with a quote.
            val message = MessageText.withClass(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }
        val koin = owner.koin
        val arguments: Array<Any?>
        // The level is read again here, so a level change between checks changes only whether
        // timing is logged, not the arguments.
        if (koin.logger.level == LogLevel.DEBUG) {
            // measureWithResult returns a pair: component1 is the argument array and component2
            // the elapsed time, logged as milliseconds.
            val pair = ReflectiveFactory.measureWithResult { ReflectiveFactory.resolveArguments(owner, constructor) }
            @Suppress("UNCHECKED_CAST")
            arguments = pair.component1() as Array<Any?>
            DurationLog.debug("!- got arguments in ", (pair.component2() as Number).toDouble(), " ms", koin.logger)
        } else {
            arguments = ReflectiveFactory.resolveArguments(owner, constructor)
        }
        val instance: Any?
        if (koin.logger.level == LogLevel.DEBUG) {
            val pair = ReflectiveFactory.measureWithResult { ReflectiveFactory.instantiate(arguments, constructor) }
            instance = pair.component1()
            DurationLog.debug("!- created instance in ", (pair.component2() as Number).toDouble(), " ms", koin.logger)
        } else {
            instance = ReflectiveFactory.instantiate(arguments, constructor)
        }
        // The cast fails with ClassCastException if the constructed object is not a
        // SettingsViewModel.
        return instance as SettingsViewModel
    }
}
