/*
 * Repository of paging listeners holding the activity API, preferences and a loading flag.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class ApiPagingSource(
    val apiService: ActivityApi,
    val preferenceDataHelper: PreferenceDataHelper
) : BaseRepository<ApiPagingListener>() {
    var isLoading = false
}
