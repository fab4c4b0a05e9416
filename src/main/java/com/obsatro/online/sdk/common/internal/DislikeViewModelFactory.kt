/*
 * Builds a DislikeViewModel by reflection: it takes the class's first public constructor, resolves
 * that constructor's arguments from the scope, and creates the instance with them. When the
 * scheduler's log level is DEBUG, each of the two steps is timed and its duration logged.
 */
package com.obsatro.online.sdk.common.internal

object DislikeViewModelFactory : Function2<FactoryScope, ArgsHolder, DislikeViewModel> {
  override fun invoke(scope: FactoryScope, args: ArgsHolder): DislikeViewModel {
    val kc = DislikeViewModel::class
    val timedLogger = scope.moduleManager.scheduler

    if (timedLogger.level == LogLevel.DEBUG) {
      timedLogger.debug("!- creating class:$kc")
    }
    // Throws IllegalStateException when the class has no public constructor, and uses only the
    // first one when there are several.
    val constructor = kc.java.constructors.firstOrNull()
      ?: throw IllegalStateException("No constructor found for class '$kc'")

    val moduleManager = scope.moduleManager
    // Arguments and instance creation are timed only when debug logging is on
    val invokedArguments =
      if (moduleManager.scheduler.level == LogLevel.DEBUG) {
        val (arguments, duration) = measureDuration { resolveArguments(scope, constructor) }
        ViewUtils.logDouble("!- got arguments in ", duration, " ms", moduleManager.scheduler)
        arguments
      } else {
        resolveArguments(scope, constructor)
      }

    val instance =
      if (moduleManager.scheduler.level == LogLevel.DEBUG) {
        val (created, duration) = measureDuration { createInstance(invokedArguments, constructor) }
        ViewUtils.logDouble("!- created instance in ", duration, " ms", moduleManager.scheduler)
        created
      } else {
        createInstance(invokedArguments, constructor)
      }
    return instance as DislikeViewModel
  }
}
