/*
 * Builds a ProfileViewModel4 reflectively in three steps: resolve the Kotlin class, take its first
 * constructor, then resolve that constructor's arguments from the factory scope and invoke it. The
 * scope receiver's scheduler level picks the path: at DEBUG the class is logged and both argument
 * resolution and construction run inside measureTimed, whose pair yields the result and the
 * elapsed milliseconds for a log line. At any other level ReflectiveFactory.resolveArguments and
 * buildInstance are called directly, untimed.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

/**
 * Creates a CreateProfileViewModel by reflection, resolving its constructor arguments from the scope.
 */
object CreateProfileViewModelFactory : Function2<FactoryScope, ArgsHolder, ProfileViewModel4> {

    override fun invoke(factoryScope: FactoryScope, args: ArgsHolder): ProfileViewModel4 {
        val kClass = FactoryHelper.checkedKotlinClass(
            factoryScope,
            "\$this\$factory",
            args,
            "it",
            ProfileViewModel4::class.java
        )
        val scheduler = factoryScope.receiver.scheduler
        if (scheduler.level == LogLevel.DEBUG) {
            KoinLogger.createInstance(kClass, "!- creating class:", scheduler)
        }
        // A class without a constructor fails here with IllegalStateException, whose message
        // starts with "No constructor found for class '" followed by the quoted class name.
        val constructor = ConstructorLookup.firstConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
            ?: throw IllegalStateException(
                ClassNameFormatter.appendQuotedName(kClass, StringBuilder("No constructor found for class '"), '\'')
            )
        val receiver = factoryScope.receiver
        val arguments: Array<Any?> = if (receiver.scheduler.level == LogLevel.DEBUG) {
            val measured = ReflectiveFactory.measureTimed(ArgumentResolver(factoryScope, constructor))
            // first holds the argument array and second the elapsed time as a Number, converted to
            // Double for the log.
            val resolved = measured.first as Array<Any?>
            StringFormatter.logDouble("!- got arguments in ", (measured.second as Number).toDouble(), " ms", receiver.scheduler)
            resolved
        } else {
            ReflectiveFactory.resolveArguments(factoryScope, constructor)
        }
        val instance: Any? = if (receiver.scheduler.level == LogLevel.DEBUG) {
            val constructed = ReflectiveFactory.measureTimed(ConstructorInvoker5(arguments, constructor))
            val created = constructed.first
            StringFormatter.logDouble("!- created instance in ", (constructed.second as Number).toDouble(), " ms", receiver.scheduler)
            created
        } else {
            ReflectiveFactory.buildInstance(arguments, constructor)
        }
        // The unchecked cast throws ClassCastException if the built object is not a
        // ProfileViewModel4.
        return instance as ProfileViewModel4
    }
}
