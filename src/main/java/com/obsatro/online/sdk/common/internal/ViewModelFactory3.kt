/*
 * Builds a ResetPasswordViewModel for the dependency scope by reflection: it finds the class
 * constructor, resolves its arguments from the scope, then calls it. At DEBUG log level, each of
 * the two steps is wrapped, timed and logged in milliseconds. At other levels, the same
 * ReflectionUtils calls run directly.
 */
package com.obsatro.online.sdk.common.internal

object ViewModelFactory3 : Function2<FactoryScope, ParametersHolder, ResetPasswordViewModel> {

    override fun invoke(
        p1: FactoryScope,
        p2: ParametersHolder
    ): ResetPasswordViewModel {
        val kClass = CommonUtils2.kotlinClassOf(p1, "\$this\$factory", p2, "it", ResetPasswordViewModel::class.java)
        val scopeHandler = p1.context
        if (scopeHandler.logger.level == Level.DEBUG) {
            LogUtils.logClassMessage(kClass, "!- creating class:", scopeHandler.logger)
        }
        val constructor = ClassUtils.getConstructor(kClass, "kClass.java.constructors")

        // A class with no usable constructor fails here with an IllegalStateException that names
        // the class in single quotes.
        if (constructor == null) {
            throw IllegalStateException(
                StringUtils.buildClassMessage(kClass, StringBuilder("No constructor found for class '"), '\'').toString()
            )
        }
        val scopeHandler2 = p1.context
        // measureTime returns a pair whose first part is the wrapped call's result and whose
        // second part is the elapsed time, converted to a double for the log line.
        val resolveArguments =
            if (scopeHandler2.logger.level == Level.DEBUG) {
                val calculateResolveArgumentsTime =
                    ReflectionUtils.measureTime(
                        ScopedConstructorCall(
                            p1,
                            constructor
                        )
                    )
                ViewUtils.logDouble(
                    "!- got arguments in ",
                    calculateResolveArgumentsTime.second.toDouble(),
                    " ms",
                    scopeHandler2.logger
                )
                calculateResolveArgumentsTime.first as Array<Any?>
            } else ReflectionUtils.resolveArguments(p1, constructor)
        val newInstance =
            if (scopeHandler2.logger.level == Level.DEBUG) {
                val calculateConstructorCallTime =
                    ReflectionUtils.measureTime(
                        ArgsConstructorCall2(
                            resolveArguments,
                            constructor
                        )
                    )
                ViewUtils.logDouble(
                    "!- created instance in ",
                    calculateConstructorCallTime.second.toDouble(),
                    " ms",
                    scopeHandler2.logger
                )
                calculateConstructorCallTime.first
            } else ReflectionUtils.newInstance(resolveArguments, constructor)
        // The cast fails with a ClassCastException if the constructor produced some other type.
        return newInstance as ResetPasswordViewModel
    }
}
