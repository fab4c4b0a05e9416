package com.obsatro.online.sdk.common.internal

/**
 * Exposes only a loading flag and a nullable error message stream.
 */
class AuthViewModel4(val authRepository: AuthRepository) : ScopedViewModel() {
    val isLoading = BooleanLiveData<Boolean>()
    val errorMessage = MutableLiveEvent<String?>()
}
