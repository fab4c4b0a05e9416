/*
 * Builds a WalletHistoryViewModel by reflection. It picks a constructor of the class, resolves
 * that constructor's arguments from the given scope, then invokes it. When the scope manager's
 * scheduler logger is at DEBUG level, it logs the class being created and times argument
 * resolution and construction separately, logging each duration in milliseconds. At any other
 * level the same calls run without timing.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.reflect.KClass

object ReflectiveViewModelFactory2 : Function2<FactoryScope, ArgsHolder, WalletHistoryViewModel> {
    override fun invoke(scope: FactoryScope, it: ArgsHolder): WalletHistoryViewModel {
        val clazz: KClass<WalletHistoryViewModel> = WalletHistoryViewModel::class
        val logger: Logger = scope.manager.scheduler
        if (logger.level == LogLevel.DEBUG) {
            CodeMappings.emitClassName(clazz, "!- creating class:", logger)
        }

        // A null constructor becomes an IllegalStateException whose message names the class inside
        // single quotes.
        val ctorJavaConstructor =
            ClassUtils.constructorOf(clazz, "kClass.java.constructors") as Constructor<*>?
                ?: throw IllegalStateException(
                    StringUtils.noConstructorMessage(
                        clazz,
                        StringBuilder("No constructor found for class '"),
                        '\''
                    ).toString()
                )

        val manager = scope.manager
        val v: Array<Any?>
        if (manager.scheduler.level == LogLevel.DEBUG) {
            // measure yields a pair of the block's result and its duration, unpacked below as
            // first and second.
            val pair = ReflectionUtils.measure {
                ReflectionUtils.resolveArguments(
                    scope,
                    ctorJavaConstructor
                )
            }
            v = pair.first
            val duration = pair.second
            ViewUtils.logDouble("!- got arguments in ", duration, " ms", manager.scheduler)
        } else {
            v = ReflectionUtils.resolveArguments(scope, ctorJavaConstructor)
        }
        val ctorArgs = v
        val result: WalletHistoryViewModel
        if (manager.scheduler.level == LogLevel.DEBUG) {
            val pair = ReflectionUtils.measure { ReflectionUtils.newInstance(ctorArgs, ctorJavaConstructor) }
            val instance = pair.first
            // The cast throws ClassCastException if the constructor built some other type.
            result = instance as WalletHistoryViewModel
            val duration = pair.second
            ViewUtils.logDouble("!- created instance in ", duration, " ms", manager.scheduler)
        } else {
            val instance = ReflectionUtils.newInstance(ctorArgs, ctorJavaConstructor)
            result = instance as WalletHistoryViewModel
        }
        return result
    }
}
