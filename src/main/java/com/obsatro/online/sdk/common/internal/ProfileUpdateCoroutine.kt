/*
 * Sends the three notification switches to the server together with the stored profile fields, and
 * sets loading for the length of the call. Only a 200 response writes the new values into the
 * saved user data. Other responses and errors post a profileState event that carries
 * buildSettings, so the switches can be reset.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest

internal suspend fun NotificationSettingsViewModel.updateNotificationSettings(
  notifyMyActivity: Boolean,
  notifyAcceptMyRequest: Boolean,
  messageNotification: Boolean
) {
  // With no saved user data the function returns early, and loading is never set.
  val profile = prefs.getUserData() ?: return
  val request = EditProfileRequest().apply {
    name = profile.name
    age = profile.age
    aboutMe = profile.aboutMe
    gender = profile.gender
    userSeqID = profile.userSeqID
    this.notifyMyActivity = notifyMyActivity
    this.notifyAcceptMyRequest = notifyAcceptMyRequest
    this.messageNotification = messageNotification
  }
  loading.postValue(true)
  when (val result = profileRepository.editProfile(request)) {
    is ApiResult.Success -> {
      val res = result.response
      when (res.statusCode) {
        200 -> {
          profile.run {
            this.notifyMyActivity = notifyMyActivity
            this.notifyAcceptMyRequest = notifyAcceptMyRequest
            this.messageNotification = messageNotification
            prefs.saveUserData(this)
          }
        }
        // Status 451 posts Idle instead of a reset event.
        451 -> profileState.postValue(SwitchEvent.Idle)
        else -> profileState.postValue(
          SwitchEvent.RequestUnsuccessful(
            res.message ?: "",
            buildSettings()
          )
        )
      }
    }

    is ApiResult.Error -> {
      profileState.postValue(SwitchEvent.ResetSwitches(buildSettings()))
    }
  }
  // Every result branch reaches this line, so loading is cleared once the request has finished.
  loading.postValue(false)
}
