/*
 * Pairs an activity API with a preference helper, both exposed as read-only properties.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class ApiPrefsHolder(val api: ActivityApi, val prefs: PreferenceDataHelper)
