/*
 * Invokes the first public constructor of AuthViewModel with arguments resolved from the scope,
 * and ignores the args holder. At DEBUG level both steps are timed and logged in milliseconds.
 * Java leaves constructor order unspecified, so a second public constructor would make the choice
 * unpredictable.
 */
package com.obsatro.online.sdk.common.internal

/** Builds [AuthViewModel] with its constructor dependencies from the Koin scope. */
internal val EmailOtpViewModelFactory : (FactoryScope, ArgsHolder) -> AuthViewModel =
   { scope, _ ->
      val kClass = AuthViewModel::class
      val logger = scope.moduleManager.scheduler
      if (logger.level == LogLevel.DEBUG) logger.debug { "!- creating class:$kClass" }

      val ctor = kClass.java.constructors.firstOrNull()
         ?: error("No constructor found for class '$kClass'")

      val args = if (logger.level == LogLevel.DEBUG) {
         // measure hands back the block's result together with its elapsed milliseconds.
         val (resolved, ms) = measure { resolveArguments(scope, ctor) }
         logger.debug { "!- got arguments in $ms ms" }
         resolved
      } else resolveArguments(scope, ctor)

      val instance = if (logger.level == LogLevel.DEBUG) {
         val (inst, ms) = measure { newInstance(args, ctor) }
         logger.debug { "!- created instance in $ms ms" }
         inst
      } else newInstance(args, ctor)

      instance as AuthViewModel
   }
