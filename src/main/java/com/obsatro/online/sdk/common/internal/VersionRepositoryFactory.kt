/*
 * A two-argument factory for a dependency container that builds a DependencyFragment by
 * reflection. It resolves the target class, takes its first constructor, resolves the constructor
 * arguments from the scope and calls the constructor. When the container's logger is at DEBUG,
 * argument resolution and construction are timed and their durations in milliseconds are logged,
 * while other levels call the same steps directly.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class VersionRepositoryFactory : Lambda<DependencyFragment>(2), Function2<FactoryScope, ArgsHolder, DependencyFragment> {
    companion object {
        /**
         * A single stateless instance, shared by everyone who registers the factory.
         */
        @JvmField
        val INSTANCE = VersionRepositoryFactory()
    }

    override fun invoke(scope: FactoryScope, args: ArgsHolder): DependencyFragment {
        val kClass = FactoryChecks.createClass(scope, "\$this\$factory", args, "it", DependencyFragment::class.java)
        val logger = scope.container.scheduler
        if (logger.level == LogLevel.DEBUG) CodeMappings.emitClassName(kClass, "!- creating class:", logger)
        // If the class has no constructor, an IllegalStateException naming the class is thrown.
        val constructor = ClassUtils.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
            ?: throw IllegalStateException(StringUtils.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'').toString())
        val container = scope.container
        // Both branches produce the same argument array; the DEBUG branch only adds timing.
        val arguments = if (container.scheduler.level == LogLevel.DEBUG) {
            val (result, duration) = ReflectionUtils.measureDuration(ConstructorLambdaB(scope, constructor))
            StringFormatter.logDuration("!- got arguments in ", (duration as Number).toDouble(), " ms", container.scheduler)
            result as Array<Any?>
        } else ReflectionUtils.getArguments(scope, constructor)
        val instance = if (container.scheduler.level == LogLevel.DEBUG) {
            val (result, duration) = ReflectionUtils.measureDuration(ConstructorCallLambda(arguments, constructor))
            StringFormatter.logDuration("!- created instance in ", (duration as Number).toDouble(), " ms", container.scheduler)
            result
        } else ReflectionUtils.createInstance(arguments, constructor)
        // A null result from construction is turned into a NullPointerException before the cast.
        if (instance == null) throw NullPointerException("null cannot be cast to non-null type com.examplecorp.lavevent.domain.repository.VersionRepository")
        return instance as DependencyFragment
    }
}
