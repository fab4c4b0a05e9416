/*
 * Reflection-based factory for ProfileViewModel3: it takes the class's first listed constructor,
 * resolves that constructor's arguments from the factory scope, then invokes it with them. When
 * the module manager's scheduler is at DEBUG level, it logs the class being created and times each
 * of the two steps through ReflectionUtils.measureDuration, logging milliseconds. At any other
 * level, both steps run directly.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
object ViewModelFactory : Function2<FactoryScope, ArgsHolder, ProfileViewModel3> {
  override fun invoke(
    scope: FactoryScope,
    args: ArgsHolder
  ): ProfileViewModel3 {
    val kClass: KClass<ProfileViewModel3> = ProfileViewModel3::class
    val scheduler = scope.moduleManager.scheduler
    if (scheduler.level == Level.DEBUG) {
      ClassLogging.logWithClassName(kClass, "!- creating class:", scheduler)
    }
    // Only public constructors are listed, and when there are several the first one is used. If
    // there are none, error() throws IllegalStateException with the class name in quotes.
    val ctor = kClass.java.constructors.firstOrNull()
      ?: error(ClassNameFormatting.appendClassName(kClass, StringBuilder("No constructor found for class '"), '\''))
    val moduleManager = scope.moduleManager
    val scheduler1 = moduleManager.scheduler
    // The level is read afresh before each step, so each timing branch is chosen independently.
    val resolvedArgs = if (scheduler1.level == Level.DEBUG) {
      val recording = ConstructorCall7(scope, ctor)
      val record = ReflectionUtils.measureDuration(recording)
      val duration = record.second
      DurationLogging.logDuration("!- got arguments in ", duration, " ms", moduleManager.scheduler)
      // measureDuration returns a pair of result and duration. The result is cast back to the
      // argument array that the constructor call needs.
      record.first as Array<Any?>
    } else {
      ReflectionUtils.resolveArguments(scope, ctor)
    }
    val scheduler2 = moduleManager.scheduler
    return if (scheduler2.level == Level.DEBUG) {
      val recording = NewInstanceLambda(resolvedArgs, ctor)
      val record = ReflectionUtils.measureDuration(recording)
      val duration = record.second
      DurationLogging.logDuration("!- created instance in ", duration, " ms", moduleManager.scheduler)
      record.first as ProfileViewModel3
    } else {
      ReflectionUtils.createInstance(resolvedArgs, ctor) as ProfileViewModel3
    }
  }
}
