package com.obsatro.online.sdk.common.internal

/**
 * Represents a value of one of two possible types (a disjoint union).
 * Instances of [Either] are either an instance of [Left] or [Right].
 * FP Convention dictates that [Left] is used for "failure"
 * and [Right] is used for "success".
 */
sealed class Either<out L, out R> {

    /**
     * Nothing as the right type plus covariance lets Left fit any Either with a matching left
     * type.
     */
    data class EitherLeft<out L>(val leftValue: L) : Either<L, Nothing>()
    data class EitherRight<out R>(val rightValue: R) : Either<Nothing, R>()

    val hasLeft: Boolean get() = this is EitherLeft
    val hasRight: Boolean get() = this is EitherRight

    companion object Function
}

fun <T> Result<T>.toEither(): Either<Throwable, T> = fold({ Either.EitherRight(it) }, { Either.EitherLeft(it) })
