/*
 * Builds a HelpViewModel by reflection for a dependency scope. It resolves the class, picks a
 * constructor, resolves that constructor's arguments from the scope and invokes it. If no
 * constructor is found, it throws IllegalStateException naming the class. When the scheduler's
 * level is DEBUG, the argument step and the construction step each run through
 * ReflectionUtils.measure, and their times are logged in milliseconds; otherwise both run
 * directly. The companion holds one shared instance.
 */
package com.obsatro.online.sdk.common.internal

class HelpViewModelFactory : Function2<FactoryScope, ParametersHolder, HelpViewModel> {
    companion object {
        val instance = HelpViewModelFactory()
    }

    override fun invoke(
        scope: FactoryScope,
        it: ParametersHolder
    ): HelpViewModel {
        val kClass = CommonUtils2.kotlinClassOf(scope, "\$this\$factory", it, "it", HelpViewModel::class.java)
        val logger = scope.moduleManager.scheduler
        if(logger.level == LogLevel.DEBUG){ClassLogHelper.emitClassName(kClass,"!- creating class:",logger)}
        val constructor = ClassReflection.findConstructor(kClass,"kClass.java.constructors")
        if ((constructor) == null) throw IllegalStateException(StringUtils.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'').toString())
        var arguments: Array<Any?>
        if(logger.level == LogLevel.DEBUG) {
            val (value, millis) = ReflectionUtils.measure(CreateInstanceWithScopeBlock(scope, constructor))
            arguments = value as Array<Any?>
            DurationLogHelper.logDouble("!- got arguments in ", (millis as Number).toDouble(), " ms", logger)
        } else arguments = ReflectionUtils.resolveArgs(scope, constructor)
        var value: Any? = null
        if(logger.level == LogLevel.DEBUG) {
            val (value2, millis) = ReflectionUtils.measure(ConstructorArgsInvoker(arguments, constructor))
            value = value2
            DurationLogHelper.logDouble("!- created instance in ", (millis as Number).toDouble(), " ms", logger)
        } else value = ReflectionUtils.construct(arguments, constructor)
        return value as HelpViewModel
    }
}
