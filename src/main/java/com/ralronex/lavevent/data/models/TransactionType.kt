/*
 * Holds two compile-time string constants for sign-up and activity-creation transactions.
 */
package com.ralronex.lavevent.data.models

object TransactionType {
    const val SIGN_UP = "SIGN"
    const val CREATE_ACTIVITY = "ACTY"
}
