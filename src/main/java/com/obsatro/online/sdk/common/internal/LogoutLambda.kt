package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.UserLogout
import timber.log.Timber

/**
 * Order matters: the token and user id are read before clearData() runs below.
 */
suspend fun logout(viewModel: UserViewModel, isAutoLogoutClicked: Boolean) {
    viewModel.chatRepository.chatDao.deleteAll()
    SessionManager.getInstance().clear()
    val notificationHelper = NotificationHelper(MyApplication.getInstance())
    notificationHelper.notificationManager.cancelAll()
    if (!isAutoLogoutClicked) {
        // A missing token or user id is sent as an empty string.
        val  userLogout = UserLogout(viewModel.preferenceDataHelper.getPrefsHelper().getString("BearerToken", null) ?: "",viewModel.preferenceDataHelper.userData?.userSeqID?:"")
        val json = GsonSerializer().serialize(userLogout, UserLogout::class.java)
        viewModel.preferenceDataHelper.getPrefsHelper().putString("user_logout",json)
    }else{
        // Auto logout stores no logout payload and only nulls the FCM token.
        viewModel.preferenceDataHelper.getPrefsHelper().putString("fcm_token",null)
    }
    viewModel.preferenceDataHelper.clearData()
    viewModel.logoutEvent.value = null
    val xmppConnectionManager = viewModel.xmppConnectionManager
    Timber.d("Disconnecting from server chat-server.example")
    xmppConnectionManager.connection?.disconnect()
    // Nulling the field lets later code see that no connection exists.
    xmppConnectionManager.connection = null
}
