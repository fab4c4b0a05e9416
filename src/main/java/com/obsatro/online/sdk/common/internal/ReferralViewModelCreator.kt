/*
 * Builds a ReferralViewModel through reflection from the first public constructor Java reports,
 * filling its parameters from the FactoryScope. At DEBUG level it times both argument lookup and
 * construction and logs each duration in milliseconds; otherwise it calls getArguments and
 * createInstance directly.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

import kotlin.reflect.KClass

object ReferralViewModelCreator :
    Function2<FactoryScope, ArgsHolder, ReferralViewModel> {

    override fun invoke(scope: FactoryScope, parameters: ArgsHolder): ReferralViewModel {
        val kClass: KClass<ReferralViewModel> = ReferralViewModel::class
        if (scope.container.scheduler.level == Level.DEBUG) {
            scope.container.scheduler.debug("!- creating class:${kClass.java.name}")
        }
        val constructor: Constructor<*> =
            kClass.java.constructors.firstOrNull() ?: throw IllegalStateException("No constructor found for class '$kClass'")
        val args: Array<Any?> = if (scope.container.scheduler.level == Level.DEBUG) {
            val lambda: ConstructorCall = ConstructorCall(scope, constructor)
            val measureDuration: Pair<Array<Any?>, Double> = lambda.measureDuration()
            val arguments: Array<Any?> = measureDuration.first
            val argumentsDuration: Double = measureDuration.second
            scope.container.scheduler.debug("!- got arguments in $argumentsDuration ms")
            arguments
        } else {
            scope.getArguments(constructor)
        }
        // Both branches yield Any?, so the trailing cast applies to either, and a wrong type would
        // throw ClassCastException.
        return if (scope.container.scheduler.level == Level.DEBUG) {
            val lambda2: () -> Any? = CreateInstanceCall(args, constructor)
            val instanceMeasure: Pair<*, Double> = lambda2.measureDuration()
            val any: Any? = instanceMeasure.first
            val instanceDuration: Double = instanceMeasure.second
            scope.container.scheduler.debug("!- created instance in $instanceDuration ms")
            any
        } else {
            args.createInstance(constructor)
        } as ReferralViewModel
    }
}
