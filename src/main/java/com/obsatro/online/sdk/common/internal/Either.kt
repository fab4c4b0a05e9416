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
    data class Left<out L>(val leftValue: L) : Either<L, Nothing>()
    data class Right<out R>(val rightValue: R) : Either<Nothing, R>()

    companion object Function
}
