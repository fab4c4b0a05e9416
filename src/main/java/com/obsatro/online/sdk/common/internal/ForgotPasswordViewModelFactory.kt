/*
 * Builds an AuthViewModel4 by reflection for a given factory scope: it finds a constructor for the
 * class, resolves the constructor's arguments from the scope, then invokes it with them. When the
 * scheduler's log level is DEBUG, it also emits the class name and times both the argument lookup
 * and the instantiation, logging each duration in milliseconds; otherwise the same two steps run
 * unmeasured. The steps depend on each other in order, since instantiation needs the resolved
 * arguments.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

val forgotPasswordViewModelFactory = { scope: FactoryScope, params: ArgsHolder ->
    val kc = AuthViewModel4::class
    val scheduler = scope.moduleManager.scheduler

    if (scheduler.level == LogLevel.DEBUG) {
        CodeMappings.emitClassName(kc, "!- creating class:", scheduler)
    }

    val constructor =
        ClassUtils.findConstructor(kc, "kClass.java.constructors") as Constructor<*>?
    checkNotNull(constructor) {
        ClassNameFormatter.appendClassName(kc, StringBuilder("No constructor found for class '"), '\'')
    }

    // Timing is only measured and logged when debug logging is on
    val arguments = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
        val (result, duration) = ReflectionUtils.measureDurationForResult {
            ReflectionUtils.getArguments(scope, constructor)
        }
        DurationLogger.debug("!- got arguments in ", duration, " ms", scope.moduleManager.scheduler)
        result
    } else {
        ReflectionUtils.getArguments(scope, constructor)
    }

    val instance = if (scope.moduleManager.scheduler.level == LogLevel.DEBUG) {
        val (result, duration) = ReflectionUtils.measureDurationForResult {
            ReflectionUtils.createInstance(arguments, constructor)
        }
        DurationLogger.debug("!- created instance in ", duration, " ms", scope.moduleManager.scheduler)
        result
    } else {
        ReflectionUtils.createInstance(arguments, constructor)
    }

    if (instance == null) {
        throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.onboarding.forgot_password.ForgotPasswordViewModel")
    }
    instance as AuthViewModel4
}
