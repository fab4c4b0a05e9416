/*
 * Ends a user session on the device. LogoutLambda and HandleStatusCoroutine both call the same
 * logout routine with their flag. The routine empties the chat table and cancels all
 * notifications. It then branches on the flag, clears preferences, posts the logout event and
 * drops the XMPP connection.
 */
package com.obsatro.online.sdk.common.internal

import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.UserLogout
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Ends the session here; [isAutoLogoutClicked] tells whether the back end already knows. */
class LogoutLambda(private val viewModel: UserViewModel, private val isAutoLogoutClicked: Boolean) {
    suspend operator fun invoke() = logout(viewModel, isAutoLogoutClicked)
}

/** Ends the session here once the back end has ended it too. */
class HandleStatusCoroutine(private val viewModel: UserViewModel, private val isAutoLogoutClicked: Boolean) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = logout(viewModel, isAutoLogoutClicked)
}

suspend fun logout(viewModel: UserViewModel, isAutoLogoutClicked: Boolean) {
    viewModel.chatRepository.chatDao.deleteAll()
    NotificationManagerCompat.from(MyApplication.instance).cancelAll()
    // If the flag is false, a JSON logout record is stored under user_logout; if it is true, the
    // fcm_token key is nulled instead.
    if (!isAutoLogoutClicked) {
        // The token and user id are read before clearData runs below; missing values become empty
        // strings.
        val  userLogout = UserLogout(viewModel.preferenceDataHelper.prefsHelper.getString("BearerToken", null) ?: "",viewModel.preferenceDataHelper.getUserData()?.userSeqID?:"")
        val json = Gson().toJson(userLogout, UserLogout::class.java)
        viewModel.preferenceDataHelper.prefsHelper.putString("user_logout",json)
    }else{
        viewModel.preferenceDataHelper.prefsHelper.putString("fcm_token",null)
    }
    viewModel.preferenceDataHelper.clearData()
    viewModel.logoutEvent.postValue(null)
    val xmppConnectionManager = viewModel.xmppConnectionManager
    Timber.d("Disconnecting from server chat-server.example")
    xmppConnectionManager.connection?.disconnect()
    // Nulling the field after disconnecting leaves the manager without a stale connection
    // reference.
    xmppConnectionManager.connection = null
}
