package com.obsatro.online.sdk.common.internal

/**
 * Adds nothing; all behaviour comes from BaseDependencyFragment with the given holder.
 */
class DependencyViewModel(dependencies: ApiPrefsHolder) : BaseDependencyFragment(dependencies) {

}
