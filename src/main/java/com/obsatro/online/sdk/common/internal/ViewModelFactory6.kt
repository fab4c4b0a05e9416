/*
 * Builds an AddActivityViewModel by reflection in three ordered steps. It looks up a constructor,
 * resolves that constructor's arguments from the factory scope, then invokes it. When the
 * container's scheduler level is DEBUG, it logs the creation and times the argument and instance
 * steps. Otherwise the same calls run untimed. A missing constructor or a null result stops
 * creation with an exception instead of returning.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

object ViewModelFactory6 : (FactoryScope, ArgsHolder) -> AddActivityViewModel {

    override fun invoke(scope: FactoryScope, args: ArgsHolder): AddActivityViewModel {
        val kClass = AddActivityViewModel::class

        val scheduler = scope.container.scheduler
        if (scheduler.level == LogLevel.DEBUG) {
            LogHelper.logWithClass(kClass, "!- creating class:", scheduler)
        }

        // A null lookup throws IllegalStateException with a message like "No constructor found for
        // class '<name>'".
        val constructor = ClassUtils.getOrNull(kClass, "kClass.java.constructors") as Constructor<Any>?
            ?: throw IllegalStateException(
                StringHelper.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
            )

        // Инициализируем аргументы
        val arguments = run {
            val gr = scope.container
            if (gr.scheduler.level == LogLevel.DEBUG) {
                // measureTimed returns the block's result paired with elapsed milliseconds, which
                // logTiming then reports.
                val (result, elapsed) = ReflectionUtils.measureTimed {
                    ReflectionUtils.resolveArguments(scope, constructor)
                }
                ViewUtils.logTiming("!- got arguments in ", elapsed, " ms", gr.scheduler)
                result
            } else {
                ReflectionUtils.resolveArguments(scope, constructor)
            }
        }

        // Создаём экземпляр ViewModel через конструктор
        val instance = run {
            val gr = scope.container
            if (gr.scheduler.level == LogLevel.DEBUG) {
                val (result, elapsed) = ReflectionUtils.measureTimed {
                    ReflectionUtils.newInstance(arguments, constructor)
                }
                ViewUtils.logTiming("!- created instance in ", elapsed, " ms", gr.scheduler)
                result
            } else {
                ReflectionUtils.newInstance(arguments, constructor)
            }
        }

        // A null instance throws NullPointerException before the cast.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.add_activity.views.AddActivityViewModel")
        }
        return instance as AddActivityViewModel
    }

}
