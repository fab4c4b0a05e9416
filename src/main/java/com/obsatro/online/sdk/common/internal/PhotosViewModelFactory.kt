/*
 * Creates a PhotosViewModel by reflection: it takes the first public constructor of the class,
 * builds its arguments from the factory scope, then invokes it. When the container logger is at
 * DEBUG level, creation is logged and the argument and construction phases are each timed in
 * milliseconds; otherwise the same calls run without measurement.
 */
package com.obsatro.online.sdk.common.internal

object PhotosViewModelFactory : (FactoryScope, InjectionParameters) -> PhotosViewModel {
    override fun invoke(scope: FactoryScope, params: InjectionParameters): PhotosViewModel {
        val kClass = PhotosViewModel::class
        val logger = scope.container.logger
        if (logger.level == LogLevel.DEBUG) {
            logClassName(kClass, "!- creating class:", logger)
        }
        // Java's getConstructors returns only public constructors, so a class without one makes
        // this throw IllegalStateException naming the class.
        val constructor = kClass.java.constructors.firstOrNull()
            ?: throw IllegalStateException(
                appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
            )
        val container = scope.container
        val arguments: Array<Any?>
        // Timings are only measured when debug logging is on
        if (container.logger.level == LogLevel.DEBUG) {
            val (result, duration) = measureWithDuration { createArguments(scope, constructor) }
            arguments = result
            logDuration("!- got arguments in ", duration, " ms", container.logger)
        } else {
            arguments = createArguments(scope, constructor)
        }
        val instance: Any?
        if (container.logger.level == LogLevel.DEBUG) {
            val (result, duration) = measureWithDuration { invokeConstructor(arguments, constructor) }
            instance = result
            logDuration("!- created instance in ", duration, " ms", container.logger)
        } else {
            instance = invokeConstructor(arguments, constructor)
        }
        // The cast fails if the constructor call returned null or another type.
        return instance as PhotosViewModel
    }
}
