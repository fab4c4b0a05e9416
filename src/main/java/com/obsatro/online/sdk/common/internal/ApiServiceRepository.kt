package com.obsatro.online.sdk.common.internal

/**
 * The review dialog's rating call on the ActivityApi, and the dialog it reports back to.
 */
class ApiServiceRepository(
    val apiService: ActivityApi,
    val view: ReviewDialogView,
)
