/*
 * Builds a StartChatViewModel by reflection. It takes the class's first constructor, resolves that
 * constructor's arguments from the scope and invokes it through InstanceFactory. At DEBUG log
 * level both steps are timed and their durations are logged in milliseconds; at other levels they
 * run directly.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.reflect.KClass

object ViewModelFactory2 : (ClassOwner, ArgsHolder) -> StartChatViewModel {
    override fun invoke(
        scope: ClassOwner,
        args: ArgsHolder
    ): StartChatViewModel {
        val kClass: KClass<*> = StartChatViewModel::class
        val logger = scope.context.logger
        if (logger.level == LogLevel.DEBUG) {
            CreationLogger.logCreating(kClass, "!- creating class:", logger)
        }
        // When no constructor is found, it throws an IllegalStateException whose message starts
        // with "No constructor found for class '".
        val constructor = ReflectHelper.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
            ?: run {
                val message = StringHelper.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
                throw IllegalStateException(message.toString())
            }
        val context = scope.context
        val arguments: Array<Any?> = if (context.logger.level == LogLevel.DEBUG) {
            val timed = InstanceFactory.timed(ScopedConstructorCall(scope, constructor))
            // timed returns the call's result as component1 and its duration as component2, and
            // that duration is logged as milliseconds.
            val result = timed.component1() as Array<Any?>
            TimingLogger.logDuration("!- got arguments in ", (timed.component2() as Number).toDouble(), " ms", context.logger)
            result
        } else {
            InstanceFactory.resolveArguments(scope, constructor)
        }
        val instance = if (context.logger.level == LogLevel.DEBUG) {
            val timed2 = InstanceFactory.timed(ArgsConstructorCall(arguments, constructor))
            val result = timed2.component1()
            TimingLogger.logDuration("!- created instance in ", (timed2.component2() as Number).toDouble(), " ms", context.logger)
            result
        } else {
            InstanceFactory.createInstance(arguments, constructor)
        }
        return instance as StartChatViewModel
    }
}
