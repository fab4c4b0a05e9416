/*
 * Creates an ActivityRepository for the dependency container by reflection. It resolves the class
 * to build, takes the first constructor of that class, asks InstanceMaker for the constructor's
 * arguments, and then builds the instance from them. At debug log level, each of these two steps
 * is timed and logged; at other levels the same calls run untimed. One shared factory is exposed
 * through the companion.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

// Builds an ActivityRepository reflectively through the first constructor of its class.
class ActivityRepositoryFactory : Lambda<ActivityRepository>(2), Function2<ClassOwner, ParametersHolder, ActivityRepository> {

    override fun invoke(owner: ClassOwner, parameters: ParametersHolder): ActivityRepository {
        // The KClass obtained here names the class in the debug log and in the no-constructor
        // error below.
        val kClass: KClass<*> = ParameterChecks.checkedKClass(owner, "\$this\$factory", parameters, "it", ActivityRepository::class.java)
        val logger = owner.container.logger
        val level = logger.level
        val debug = LogLevel.DEBUG
        if (level == debug) {
            LogHelper.debugWithClass(kClass, "!- creating class:", logger)
        }
        // Only the first constructor is used; a class with none fails here with an
        // IllegalStateException that quotes the class name.
        val constructor = ReflectionHelper.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
            ?: throw IllegalStateException(
                StringUtils.appendKClass(kClass, StringBuilder("No constructor found for class '"), '\'').toString()
            )
        val container = owner.container
        // At debug level the time spent on each step is measured and logged
        val arguments: Array<Any?>
        if (container.logger.level == debug) {
            // measureForResult yields a pair: the first component is the block's result, and the
            // second is the elapsed time, logged in milliseconds as a double.
            val result = InstanceMaker.measureForResult { InstanceMaker.getArguments(owner, constructor) }
            arguments = result.component1() as Array<Any?>
            TimingLog.debugTime("!- got arguments in ", (result.component2() as Number).toDouble(), " ms", container.logger)
        } else {
            arguments = InstanceMaker.getArguments(owner, constructor)
        }
        val instance: Any?
        if (container.logger.level == debug) {
            val result = InstanceMaker.measureForResult { InstanceMaker.makeInstance(arguments, constructor) }
            instance = result.component1()
            TimingLog.debugTime("!- created instance in ", (result.component2() as Number).toDouble(), " ms", container.logger)
        } else {
            instance = InstanceMaker.makeInstance(arguments, constructor)
        }
        // A null from makeInstance is rejected before the cast, so the caller never receives null.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.domain.repository.ActivityRepository")
        }
        return instance as ActivityRepository
    }

    companion object {
        @JvmField
        val instance = ActivityRepositoryFactory()
    }
}
