/*
 * Creates an UploadImageRepository by reflection: it takes the class's single public constructor,
 * resolves its arguments from the owner, and calls it. At DEBUG log level it also logs the class
 * name and how long argument resolution and creation took.
 */
package com.obsatro.online.sdk.common.internal

object UploadImageRepositoryFactory : Function2<ClassOwner, kx, UploadImageRepository> {

    override fun invoke(owner: ClassOwner, params: kx): UploadImageRepository {
        val kClass = UploadImageRepository::class
        val logger = owner.context.scheduler
        if (logger.level == LogLevel.DEBUG) {
            ClassNameLogging.emitClassName(kClass, "!- creating class:", logger)
        }
        // Fails with an error naming the class when it has no public constructor or more than one.
        val ctor = kClass.java.constructors.singleOrNull()
            ?: error(ClassNameFormatter.appendName(kClass, StringBuilder("No constructor found for class '"), '\''))
        val koin = owner.context
        val args = if (koin.scheduler.level == LogLevel.DEBUG) {
            val (arguments, elapsed) = ConstructorInvoker.measureDuration(ScopedConstructorInitializer(owner, ctor))
            DurationLogging.logDouble("!- got arguments in ", elapsed, " ms", koin.scheduler)
            arguments
        } else {
            ConstructorInvoker.getArguments(owner, ctor)
        }
        val instance = if (koin.scheduler.level == LogLevel.DEBUG) {
            val (created, duration) = ConstructorInvoker.measureDuration(ConstructorCall(args, ctor))
            DurationLogging.logDouble("!- created instance in ", duration, " ms", koin.scheduler)
            created
        } else {
            ConstructorInvoker.createInstance(args, ctor)
        }
        // The cast holds because the constructor belongs to UploadImageRepository.
        return instance as UploadImageRepository
    }
}
