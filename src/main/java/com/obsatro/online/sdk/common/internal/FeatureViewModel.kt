/*
 * Subclass of ApiSession with no members of its own; it only passes its dependencies on.
 */
package com.obsatro.online.sdk.common.internal

class FeatureViewModel(dependencies: Dependencies) : ApiSession(dependencies)
