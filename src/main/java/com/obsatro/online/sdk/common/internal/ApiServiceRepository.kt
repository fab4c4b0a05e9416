package com.obsatro.online.sdk.common.internal

/**
 * Keeps the ActivityApi private; all other behaviour comes from BaseRepository.
 */
class ApiServiceRepository(
    private val apiService: ActivityApi
) : BaseRepository<ReviewDialogView>()
