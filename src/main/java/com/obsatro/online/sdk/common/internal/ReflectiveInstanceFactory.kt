/*
 * Builds a DependencyViewModel through its first public constructor, resolving the constructor
 * arguments from the factory scope. At debug log level it also logs the class name and the time
 * taken to resolve the arguments and to create the instance. At other levels the same two steps
 * run untimed.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.reflect.KClass

object ReflectiveInstanceFactory : (FactoryScope, ArgsHolder) -> DependencyViewModel {

    override fun invoke(scope: FactoryScope, params: ArgsHolder): DependencyViewModel {
        val kClass: KClass<DependencyViewModel> = DependencyViewModel::class
        val logger = scope.moduleManager.scheduler
        if (logger.level == LogLevel.DEBUG) {
            StringUtils.emitClassName(kClass, "!- creating class:", logger)
        }

        // Class.constructors lists only public constructors; if there are none, error throws
        // IllegalStateException.
        val ctor: Constructor<*> = kClass.java.constructors.firstOrNull()
                ?: error("No constructor found for class '$kClass'")

        // In debug mode argument resolution and instantiation are timed and logged
        val args = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
            // measureWithDuration returns a pair: the first element is the block's result, and the
            // second is logged as milliseconds.
            CommonUtils.measureWithDuration {
                CommonUtils.resolveArguments(scope, ctor)
            }.also {
                val message = "!- got arguments in "
                CameraView.logDouble(message, it.second.toDouble(), " ms", logger)
            }.first
        } else {
            CommonUtils.resolveArguments(scope, ctor)
        }

        val instance = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
            CommonUtils.measureWithDuration {
                CommonUtils.newInstance(args, ctor)
            }.also {
                val message = "!- created instance in "
                CameraView.logDouble(message, it.second.toDouble(), " ms", logger)
            }.first
        } else {
            CommonUtils.newInstance(args, ctor)
        }

        return instance as DependencyViewModel

    }

}
