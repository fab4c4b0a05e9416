package com.obsatro.online.sdk.common.internal

class AuthViewModel(private val authRepository: AuthRepository) : ScopedViewModel() {

    /**
     * Empty until assigned; nothing in this class fills the room fields.
     */
    var roomId = ""
    var roomPassword = ""
    val loading2 = BooleanLiveData<Boolean>()
    val errorEvents = MutableLiveEvent<Void>()

}
