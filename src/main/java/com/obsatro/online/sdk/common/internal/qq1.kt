package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences; PreferenceDataHelper builds the one instance (c) under the lock b.
 */
class qq1(context: Context, name: String?) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(name ?: context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        val b = Any()
        var c: qq1? = null
    }
}

// The names its callers read the preferences by: sharedPreferences, and storage / store for
// PreferenceDataHelper's qq1.
val qq1.sharedPreferences get() = preferences
val com.ralronex.lavevent.data.local.PreferenceDataHelper.storage get() = prefsHelper
val com.ralronex.lavevent.data.local.PreferenceDataHelper.store get() = prefsHelper
