/*
 * Builds an ActivityListViewModel by reflection from a factory scope. It takes the class's first
 * public constructor, resolves the constructor's arguments from the scope, then calls it. When the
 * scope's koin logger is at DEBUG level, it also times argument creation and construction and logs
 * both durations.
 */
package com.obsatro.online.sdk.common.internal

object RefreshTimerViewModelFactory :
    (FactoryScope, ArgsHolder) -> ActivityListViewModel {
    override fun invoke(viewModelScope: FactoryScope, argsHolder: ArgsHolder): ActivityListViewModel {
        val clazz = ActivityListViewModel::class
        val koin = viewModelScope.koin
        if (koin.logger.level == Level.DEBUG) {
            koin.logger.debug("!- creating class:${clazz.java.name}")
        }
        // A class with no public constructor fails here with IllegalStateException.
        val constructor = clazz.java.constructors.firstOrNull()
            ?: throw IllegalStateException("No constructor found for class '${clazz.java.name}'")

        val args: Array<Any?> = if (koin.logger.level == Level.DEBUG) {
            val (arguments, duration) = measure { createArguments(viewModelScope, constructor) }
            koin.logger.debug("!- got arguments in $duration ms")
            arguments
        } else {
            createArguments(viewModelScope, constructor)
        }

        val instance: Any? = if (koin.logger.level == Level.DEBUG) {
            val (created, duration) = measure { invokeConstructor(args, constructor) }
            koin.logger.debug("!- created instance in $duration ms")
            created
        } else {
            invokeConstructor(args, constructor)
        }

        // A null result is rejected before the cast, so the factory never returns null.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.home.views.RefreshTimerViewModel")
        }
        return instance as ActivityListViewModel
    }
}
