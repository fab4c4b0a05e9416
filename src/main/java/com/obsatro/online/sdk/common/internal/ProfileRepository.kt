package com.obsatro.online.sdk.common.internal

/**
 * Declares no members of its own; all behaviour comes from ApiSession.
 */
class ProfileRepository(
    dependencies: Dependencies
) : ApiSession(dependencies)
