/*
 * Builds a CategoryViewModel by reflection: it resolves the Kotlin class, takes its first public
 * constructor, computes the constructor arguments from the scope and then calls the constructor
 * with them. Argument resolution must come first because its array feeds the instantiation step.
 * The scheduler's log level is checked at each stage; at DEBUG the class name is logged, and both
 * steps are wrapped in ReflectionUtils.measureTimed with their durations logged, while at any
 * other level ReflectionUtils is called directly.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

object ViewModelCreator : (FactoryScope, ArgsHolder) -> CategoryViewModel {

    override fun invoke(
        scope: FactoryScope,
        args: ArgsHolder
    ): CategoryViewModel {

        val kClass = CommonUtils2.kotlinClassOf(scope, "\$this\$factory", args, "it", CategoryViewModel::class.java)
        val moduleManager = scope.moduleManager

        if (moduleManager.scheduler.level == LogLevel.DEBUG) {
            CodeMappings.emitClassName(kClass, "!- creating class:", moduleManager.scheduler)
        }

        // Only the first public constructor is used; a class with none fails with an
        // IllegalStateException whose message names the class in quotes.
        val constructor: Constructor<*>? = kClass.java.constructors.firstOrNull()

        if (constructor == null) {
            throw IllegalStateException(
                buildClassNameMessage(kClass, StringBuilder("No constructor found for class '"), '\'')
            )
        }

        val constructorArgs: Array<Any?> = when (moduleManager.scheduler.level) {
            LogLevel.DEBUG -> {
                // measureTimed yields a pair of the result and the elapsed time; the time is
                // turned into a Double only for the log line.
                val output = ReflectionUtils.measureTimed(ScopedConstructorCall2(scope, constructor))
                val ms = output.second
                val arguments = output.first
                moduleManager.scheduler.debug("!- got arguments in ${ms.toDouble()} ms")
                arguments
            }
            else -> ReflectionUtils.instantiateWithScope(scope, constructor)
        }

        val instance: Any? = when (moduleManager.scheduler.level) {
            LogLevel.DEBUG -> {
                val output = ReflectionUtils.measureTimed(
                    ConstructorArgsCall(constructorArgs, constructor)
                )
                val ms = output.second
                val created = output.first
                moduleManager.scheduler.debug("!- created instance in ${ms.toDouble()} ms")
                created
            }
            else -> ReflectionUtils.instantiate(constructorArgs, constructor)
        }

        // A null instance becomes a NullPointerException here, so the cast below only fails for an
        // object of the wrong type.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.add_activity.views.ChooseCategoryViewModel")
        }

        return instance as CategoryViewModel
    }
}
