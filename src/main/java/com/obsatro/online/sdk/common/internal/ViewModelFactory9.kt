/*
 * A factory function that builds a UserViewModel by reflection. It takes a constructor of the
 * class, resolves that constructor's arguments from the owner and invokes it. When the scheduler's
 * level is DEBUG, it also logs the class being created and times both argument resolution and
 * construction, logging each duration in milliseconds.
 */
package com.obsatro.online.sdk.common.internal

class ViewModelFactory9 : Function2<ClassOwner, ParametersHolder, UserViewModel> {
    override fun invoke(p1: ClassOwner, p2: ParametersHolder): UserViewModel {
        val clazz = UserViewModel::class.java
        val owner = p1
        val kClass = clazz.kotlin
        val log = owner.moduleManager.scheduler
        val level = log.level
        if (level == LogLevel.DEBUG) {
            log.emitClassName(kClass, "!- creating class:")
        }
        // find with an always-true predicate returns the first constructor in the reflected array,
        // with no choice among overloads; a class without one fails here.
        val constructor = kClass.java.constructors.find { true }
            ?: throw IllegalStateException(
                StringBuilder("No constructor found for class '").appendClassName(kClass, '\'').toString()
            )
        val moduleManager = owner.moduleManager
        val args = if (moduleManager.scheduler.level == LogLevel.DEBUG) {
            val timed = ConstructorInvoker.timed(ViewModelArgsLambda(owner, constructor))
            moduleManager.scheduler.logDouble("!- got arguments in ", timed.second.toDouble(), " ms")
            timed.first
        } else {
            ConstructorInvoker.resolveArgs(owner, constructor)
        }
        val instance = if (moduleManager.scheduler.level == LogLevel.DEBUG) {
            val timed = ConstructorInvoker.timed(DeferredConstructorCall(args, constructor))
            moduleManager.scheduler.logDouble("!- created instance in ", timed.second.toDouble(), " ms")
            timed.first
        } else {
            ConstructorInvoker.newInstance(args, constructor)
        }
        // The unchecked cast holds because the constructor came from UserViewModel itself.
        return instance as UserViewModel
    }
}
