/*
 * Pairs a preference helper and activity API with a ProfileView-bound WeakViewRef base, adding no
 * behaviour.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class BlockUserPresenter(
    val preferenceDataHelper: PreferenceDataHelper,
    val apiService: ActivityApi
) : WeakViewRef<ProfileView>() {
}
