/*
 * Submits an activity form through the repository and turns the outcome into LiveData updates for
 * the rewards screen, with loading posted true before and false after.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication

suspend fun RewardsViewModel.fetchActivityCoroutine(
    formData: ActivityFormData
) {
    loading.postValue(true)
    when (val result =
        activityRepository.execute { AddActivityCoroutine(activityRepository, formData)() }) {
        is ApiResult.Success -> {
            when (result.response.statusCode) {
                200 -> {
                    prefs.saveActivityData(result.response.data?.activityResponseData)
                    val editor = prefs.prefsHelper.preferences.edit()
                    editor.putBoolean("isShowBalloon", false)
                    editor.apply()
                    // Adds the ACTY transaction type's base reward to the number parsed from
                    // messageEvent, so "+5 FRND" gives 5 and a base of 10 yields 15; with no ACTY
                    // type, reward is null and the message is built from "null".
                    val reward =
                        prefs.getTransactionTypes().firstOrNull { it.code == "ACTY" }?.let {
                            it.reward + (messageEvent.getValue()?.replace("+", "")?.replace(" FRND", "")
                                ?.toInt() ?: 0)
                        }

                    val context = MyApplication.instance
                    val message =
                        context.getString(
                            R.string.notification_create_new_activity,
                            reward.toString()
                        )
                    resultLiveData.postValue(message)
                }
                else -> messages.postValue(result.response.message)
            }
        }
        is ApiResult.Error -> messages.postValue(result.exception.message)
    }
    loading.postValue(false)
}
