/*
 * Builds a PreferencesViewModel by reflection: it picks a constructor of the class, resolves its
 * arguments from the scope and invokes it. At DEBUG level each of the two phases runs through
 * ReflectionUtils.measureTime and logs its duration in ms. At other levels the same calls run
 * directly.
 */
package com.obsatro.online.sdk.common.internal

object ViewModelCreator3 : Function2<FactoryScope, ArgsHolder, PreferencesViewModel> {
    override fun invoke(scope: FactoryScope, args: ArgsHolder): PreferencesViewModel {
        val kClass = CommonUtils2.kotlinClassOf(scope, "\$this\$factory", args, "it", PreferencesViewModel::class.java)
        val LOGGER = scope.moduleManager
        if (LOGGER.scheduler.level == LogLevel.DEBUG) {
            CodeMappings.emitClassName(kClass, "!- creating class:", LOGGER.scheduler)
        }
        // If no usable constructor is found, creation ends with an IllegalStateException naming
        // the class.
        val firstConstructor = ClassUtils.findConstructor(kClass, "kClass.java.constructors")
            ?: throw IllegalStateException(
                StringUtils.formatClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
            )
        val constructorFunction = ScopedConstructorFactory(scope, firstConstructor)
        // Both branches yield the same argument array, so the log level changes only the timing
        // output, not the result.
        val constructorArgs = if (LOGGER.scheduler.level == LogLevel.DEBUG) {
            val resultWithTime = ReflectionUtils.measureTime(constructorFunction)
            ViewUtils.logDouble("!- got arguments in ", resultWithTime.second.toDouble(), " ms", LOGGER.scheduler)
            resultWithTime.first
        } else {
            ReflectionUtils.resolveArguments(scope, firstConstructor)
        }
        val instanceFactoryFunction = InstanceFactory2(constructorArgs, firstConstructor)
        val instance = if (LOGGER.scheduler.level == LogLevel.DEBUG) {
            val resultWithTime = ReflectionUtils.measureTime(instanceFactoryFunction)
            ViewUtils.logDouble("!- created instance in ", resultWithTime.second.toDouble(), " ms", LOGGER.scheduler)
            resultWithTime.first
        } else {
            ReflectionUtils.newInstance(constructorArgs, firstConstructor)
        }
        // A null instance fails with NullPointerException before the cast. An instance of another
        // type fails with ClassCastException at the cast.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.onboarding.otp.OtpViewModel")
        }
        return instance as PreferencesViewModel
    }
}
