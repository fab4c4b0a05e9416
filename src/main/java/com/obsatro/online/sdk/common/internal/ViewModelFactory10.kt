/*
 * Builds a WalletViewModel for a scope by reflection: it resolves the class, finds a constructor,
 * resolves the arguments and invokes the constructor. At DEBUG log level, argument resolution and
 * construction are each timed with ConstructorInvoker.measureTime and their durations are logged.
 * At other levels both steps run directly.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ViewModelFactory10 :
    (ClassOwner, InstanceContext) -> WalletViewModel {

    override fun invoke(scope: ClassOwner, params: InstanceContext): WalletViewModel {
        val kClass = DefinitionHelper.resolveClass(scope, "\$this\$factory", params, "it", WalletViewModel::class.java)
        val messagePrefix = scope.root.logger
        if (messagePrefix.level == LogLevel.DEBUG) {
            CreationLog.logClass(kClass, "!- creating class:", messagePrefix)
        }
        // If no constructor is found, the method throws an IllegalStateException that names the
        // class.
        val constructor = ClassReflection.findConstructor(kClass, "kClass.java.constructors") as Constructor<*>?
        if (constructor == null) {
            val message = ClassNameFormatter.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        } else {

            val messagePrefix2 = scope.root
            val args: Array<Any?> = if (messagePrefix2.logger.level == LogLevel.DEBUG) {
                // measureTime returns a pair whose first item is the step's result and whose
                // second is a number logged in milliseconds.
                val pair = ConstructorInvoker.measureTime(ArgsHolderFactory(scope, constructor))
                val resolvedArgs = pair.first as Array<Any?>
                StringFormatter.logDuration("!- got arguments in ", (pair.second as Number).toDouble(), " ms", messagePrefix2.logger)
                resolvedArgs
            } else {
                ConstructorInvoker.resolveArguments(scope, constructor)
            }
            val messagePrefix3 = scope.root
            val instance = if (messagePrefix3.logger.level == LogLevel.DEBUG) {
                val pair2 = ConstructorInvoker.measureTime(ConstructorArgsFactory(args, constructor))
                val created = pair2.first
                StringFormatter.logDuration("!- created instance in ", (pair2.second as Number).toDouble(), " ms", messagePrefix3.logger)
                created
            } else {
                ConstructorInvoker.newInstance(args, constructor)
            }

            // A null instance throws instead of being cast. A non-null instance of another type
            // fails the cast with a ClassCastException.
            if (instance == null) {
                throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.profile.wallet.WalletViewModel")
            } else {
                return instance as WalletViewModel
            }
        }
    }

    companion object {
        /**
         * A single shared instance, since the factory keeps no state between calls.
         */
        @JvmField
        val instance = ViewModelFactory10()
    }
}
