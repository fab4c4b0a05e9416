package com.obsatro.online.sdk.common.internal

/**
 * Adds nothing; all behaviour comes from ApiSession with the given holder.
 */
class DependencyViewModel(dependencies: Dependencies) : ApiSession(dependencies) {

}
