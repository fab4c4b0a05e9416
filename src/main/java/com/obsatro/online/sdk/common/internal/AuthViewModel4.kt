/*
 * Holds an AuthRepository alongside an observable loading flag and an error message holder for the
 * UI.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData

class AuthViewModel4(val authRepository: AuthRepository) : ScopedViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveEvent<String?>()
}
