/*
 * A Koin-style factory that builds ProfileViewModel2 by reflection. It looks up the class, takes
 * its first constructor, resolves the constructor's arguments from the scope, and invokes it. At
 * DEBUG log level it also logs the class being created and times argument resolution and instance
 * creation. At other levels the same calls run without timing. Apart from logging, it reads no
 * state between calls, which lets the single shared instance serve every request.
 */
package com.obsatro.online.sdk.common.internal

class ViewModelCreator2 : Function2<FactoryScope, ArgsHolder, ProfileViewModel2> {
    override fun invoke(new: FactoryScope, it: ArgsHolder): ProfileViewModel2 {
        val kClass = KClassLookup.classOf(new, "\$this\$factory", it, "it", ProfileViewModel2::class.java)
        val logger = new.manager.logger
        if (logger.level == LogLevel.DEBUG) {
            ClassLogger.logClass(kClass, "!- creating class:", logger)
        }
        // If there is no constructor, error throws IllegalStateException with the class name in
        // quotes.
        val constructor = ConstructorLookup.firstConstructor(kClass, "kClass.java.constructors")
            ?: error(ClassNameFormatter.appendName(kClass, StringBuilder("No constructor found for class '"), '\''))
        val koin = new.manager
        val args: Array<Any?>
        // The timing wrapper only adds measurement, so args gets the same value either way.
        if (koin.logger.level == LogLevel.DEBUG) {
            val (result, duration) = ReflectionUtils.measureDuration {
                ReflectionUtils.resolveArguments(new, constructor)
            }
            args = result
            DurationLogger.logDuration("!- got arguments in ", duration, " ms", koin.logger)
        } else {
            args = ReflectionUtils.resolveArguments(new, constructor)
        }
        val instance: Any?
        if (koin.logger.level == LogLevel.DEBUG) {
            val (result, duration) = ReflectionUtils.measureDuration {
                ReflectionUtils.newInstance(args, constructor)
            }
            instance = result
            DurationLogger.logDuration("!- created instance in ", duration, " ms", koin.logger)
        } else {
            instance = ReflectionUtils.newInstance(args, constructor)
        }
        // The cast throws if the created object is not a ProfileViewModel2.
        return instance as ProfileViewModel2
    }

    companion object {
        /**
         * Shared, stateless instance.
         */
        val instance: ViewModelCreator2 = ViewModelCreator2()
    }
}
