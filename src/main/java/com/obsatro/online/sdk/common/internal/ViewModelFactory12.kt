/*
 * Adapts scope-based creation to ViewModelProvider.Factory. create ignores modelClass and builds
 * params.viewModelClass through scope.createViewModel, passing the owner and the params.factory
 * key.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory12(
    val scope: FactoryScope,
    val params: ViewModelRequest
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vmClass = params.viewModelClass
        val owner = params.owner
        val scopeKey = params.factory
        // The cast is unchecked, so a class mismatch only surfaces where the caller uses the
        // result.
        return scope.createViewModel(scopeKey, vmClass, owner) as T
    }
}
