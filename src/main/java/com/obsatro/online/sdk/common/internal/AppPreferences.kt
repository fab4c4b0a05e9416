/*
 * Wraps one private SharedPreferences file with string save, read and remove, and the companion
 * holds a nullable shared instance that callers must set themselves.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {

  private val preferences: SharedPreferences =
    context.getSharedPreferences("com.frendee.lavevent", Context.MODE_PRIVATE)

  fun saveString(key: String, value: String) {
    val editor = preferences.edit()
    editor.putString(key, value)
    editor.apply()
  }

  fun getString(key: String, defValue: String): String? {
    return preferences.getString(key, defValue)
  }


  fun removeString(key: String) {
    // Unlike the asynchronous apply in saveString, commit writes synchronously on the calling
    // thread.
    preferences.edit().remove(key).commit()
  }

  companion object {
    var instance: AppPreferences? = null
  }
}
