/*
 * Builds a MapNavigatorViewModel by reflection for a dependency scope. It finds a constructor,
 * resolves its arguments from the scope, then calls it. At DEBUG log level both steps are timed
 * and their durations logged in milliseconds. At other levels the same two calls run untimed.
 */
package com.obsatro.online.sdk.common.internal

object ViewModelFactory8 : (Scope, ParametersHolder) -> MapNavigatorViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapNavigatorViewModel {
        val classFromInstance = MapNavigatorViewModel::class
        val logger = scope.container.logger
        if (logger.level == LogLevel.DEBUG) {
            DebugLog.logClass(classFromInstance, "!- creating class:", logger)
        }
        // If no constructor is found, this fails with an error that names the class.
        val defConstructor = ClassUtils.findConstructor(classFromInstance, "kClass.java.constructors")
            ?: error(
                StringConcat.appendClass(classFromInstance, StringBuilder("No constructor found for class '"), '\'')
            )
        val container = scope.container
        val args = if (container.logger.level == LogLevel.DEBUG) {
            val timedConstructorCall = ReflectionUtils.timed(
                ViewModelConstructorCall(scope, defConstructor)
            )
            ViewUtils.logDouble("!- got arguments in ", (timedConstructorCall.second as Number).toDouble(), " ms", container.logger)
            // timed returns a pair: first is the resolved argument array and second is the elapsed
            // time.
            timedConstructorCall.first as Array<Any?>
        } else {
            ReflectionUtils.resolveArgs(scope, defConstructor)
        }
        val instance = if (container.logger.level == LogLevel.DEBUG) {
            val timedConstructorCall2 = ReflectionUtils.timed(
                ConstructorCall2(args, defConstructor)
            )
            ViewUtils.logDouble("!- created instance in ", (timedConstructorCall2.second as Number).toDouble(), " ms", container.logger)
            timedConstructorCall2.first
        } else {
            ReflectionUtils.newInstance(args, defConstructor)
        }
        // The cast assumes the chosen constructor builds a MapNavigatorViewModel.
        return instance as MapNavigatorViewModel
    }
}
