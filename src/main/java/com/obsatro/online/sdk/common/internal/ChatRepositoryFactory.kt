/*
 * Builds a ChatRepository for the dependency container by finding a constructor of the requested
 * class through reflection, resolving its arguments and then invoking it. At DEBUG log level each
 * of the two stages runs through ConstructorInvoker.time and its duration is logged in ms. At
 * other levels the same work runs untimed. Arguments must be resolved before the constructor call,
 * because that array is what the call consumes.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.reflect.KClass

object ChatRepositoryFactory :
    Function2<ClassOwner, ParametersHolder, ChatRepository> {

    override fun invoke(classOwner: ClassOwner, params: ParametersHolder): ChatRepository {
        val klass: KClass<*> = HashUtil.checkAndGetKClass(
            classOwner,
            "\$this\$factory",
            params,
            "it",
            ChatRepository::class.java
        )
        val logger = classOwner.scope.logger
        val debug = logger.level == LogLevel.DEBUG
        if (debug) {
            KoinLogger.emitClassName(klass, "!- creating class:", logger)
        }
        val constructorAccessor = ClassReflection.constructors(klass, "kClass.java.constructors") as Constructor<*>?
        if (constructorAccessor == null) {
            throw IllegalStateException(
                ClassNameFormatter.format(klass, StringBuilder("No constructor found for class '"), '\'')
                    .toString()
            )
        } else {
            var args: Array<Any?>? = null
            if (classOwner.scope.logger.level == LogLevel.DEBUG) {
                // The timed call returns a pair whose first value is the argument array and whose
                // second is the elapsed time as a Number.
                val pair = ConstructorInvoker.time (ConstructorInstantiator2 (classOwner , constructorAccessor ))
                args = pair.first as Array<Any?>?
                StringFormatter.logDouble(
                    "!- got arguments in ",
                    (pair.second as Number).toDouble(),
                    " ms",
                    classOwner.scope.logger
                )
            } else {
                args =  ConstructorInvoker.arguments(classOwner, constructorAccessor)
            }


            val instance =  if (classOwner.scope.logger.level == LogLevel.DEBUG) {
                val pair =  ConstructorInvoker.time (ConstructorCall2 (args , constructorAccessor ))
                StringFormatter.logDouble(
                    "!- created instance in ",
                    (pair.second as Number).toDouble(),
                    " ms",
                    classOwner.scope.logger
                )
                pair.first
            } else {
                    ConstructorInvoker.create(args, constructorAccessor)
            }
            // A null instance fails here with the same NullPointerException message that a cast to
            // a non-null type would give.
            if (instance == null) {
                throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.domain.repository.chat.ChatRepository")
            }
            return instance as ChatRepository
        }
    }
}
