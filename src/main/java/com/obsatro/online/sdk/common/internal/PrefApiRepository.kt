package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

/**
 * The activity detail screen's presenter: the stored session and the Call-based ActivityApi, whose
 * callbacks answer the screen through [view].
 */
class PrefApiRepository(
    val preferenceDataHelper: PreferenceDataHelper,
    val apiService: ActivityApi
) : WeakViewRef<ProfileView>()
