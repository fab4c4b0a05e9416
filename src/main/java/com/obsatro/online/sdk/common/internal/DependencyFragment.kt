/*
 * An ApiSession built from the given dependencies, adding nothing more.
 */
package com.obsatro.online.sdk.common.internal

@Suppress("DEPRECATION")
class DependencyFragment(dependencies: Dependencies) : ApiSession(dependencies)
