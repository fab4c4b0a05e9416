/*
 * Keeps the app's cached state as strings in one shared-preferences helper, qq1, writing model
 * objects as Gson JSON under fixed keys and reading them back. The single instance comes from
 * getInstance, whose constructor makes sure qq1.c exists under a lock on qq1.b before keeping it.
 * Absent keys are handled in different ways: the typed getters pass null to Gson and so return
 * null, the location list falls back to an empty list, and the transaction types also swallow
 * parse errors. clearData removes a fixed set of keys, which leaves roomActive, transactionTypes,
 * user_logout and basicProfileStep in place.
 */
package com.ralronex.lavevent.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.TransactionDTO
import com.ralronex.lavevent.data.models.UserLogout
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.FilterResponseData
import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.qq1
import java.util.HashMap

class PreferenceDataHelper private constructor(context: Context) {

    val prefsHelper: qq1

    init {
        // set up the shared preferences helper once
        synchronized(qq1.b) {
            // The null check inside the lock creates the helper once per process, so later
            // instances share it and the context from the first call is the one kept.
            if (qq1.c == null) {
                qq1.c = qq1(context, null)
            }
        }
        // Throws IllegalStateException with this message if qq1.c is still null after the block.
        prefsHelper = checkNotNull(qq1.c) {
            "SharedPrefsHelper is not initialized, call initialize(applicationContext) static method first"
        }
    }


    /** The profile-creation step reached; 1 once the photos are saved. */
    var basicProfileStep: Int
        get() = prefsHelper.getString("basicProfileStep", null)?.toInt() ?: 0
        set(value) = prefsHelper.putString("basicProfileStep", value.toString())

    /**
     * Each key is removed by a separate call on the helper; any key not listed here keeps its
     * value.
     */
    fun clearData() {
        prefsHelper.remove("user_logged_in")
        prefsHelper.remove("use_data")
        prefsHelper.remove("instagram_token_data")
        prefsHelper.remove("activity_data")
        prefsHelper.remove("filter_data")
        prefsHelper.remove("BearerToken")
        prefsHelper.remove("location")
        prefsHelper.remove("isShowBalloon")

    }


    //save and get user data
    fun saveUserData(userData: ResponseData) {
        // A new Gson is made for each call, and the resulting JSON replaces any earlier value
        // under use_data.
        val gson = Gson().toJson(userData, ResponseData::class.java)
        prefsHelper.putString("use_data", gson)
    }

    /**
     * A missing key hands null to Gson().fromJson.
     */
    fun getUserData(): ResponseData? {
        // Malformed stored JSON makes Gson throw, because nothing here catches it.
        return Gson().fromJson(prefsHelper.getString("use_data", null), ResponseData::class.java)
    }


    //save and get activity data
    fun saveActivityData(activityResponseData: ActivityResponseData?) {
        // A null argument is written as the JSON text null, which getActivityData reads back as
        // null.
        val gson = Gson().toJson(activityResponseData, ActivityResponseData::class.java)
        prefsHelper.putString("activity_data", gson)
    }

    fun getActivityData(): ActivityResponseData? {
        return Gson().fromJson(prefsHelper.getString("activity_data", null), ActivityResponseData::class.java)
    }

    //save and get filter data
    fun saveFilterData(filterResponseData: FilterResponseData) {
        val gson = Gson().toJson(filterResponseData, FilterResponseData::class.java)
        prefsHelper.putString("filter_data", gson)
    }

    fun getFilterData(): FilterResponseData? {
        return Gson().fromJson(prefsHelper.getString("filter_data", null), FilterResponseData::class.java)
    }


    /**
     * roomActive is not among the keys that clearData removes.
     */
    fun saveRoomId(roomId: String) {
        prefsHelper.putString("roomActive", roomId)
    }


    fun getListLocation(): ArrayList<LocationData> {

        // The anonymous TypeToken subclass keeps the generic ArrayList<LocationData> type, so Gson
        // builds LocationData elements instead of maps.
        val type = object : TypeToken<ArrayList<LocationData>>() {

        }.type
        val currentStateDTO = prefsHelper.getString("location", null)

        // Both null and an empty string give a new empty list; any other text must parse, or Gson
        // throws.
        return if (currentStateDTO != null && !currentStateDTO.isEmpty()) {
            Gson().fromJson(currentStateDTO, type)
        } else ArrayList()
    }
    fun getTransactionTypes(): List<TransactionDTO> {
        val currentStateDTO = prefsHelper.getString("transactionTypes", null)
        val type = object : TypeToken<List<TransactionDTO>>() {}.type

        return try {
            // The elvis covers a missing key, where Gson returns null, and the catch covers
            // malformed JSON, so callers always receive a list.
            Gson().fromJson<List<TransactionDTO>>(currentStateDTO, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }


    fun getUserLogout(): UserLogout? {
        // Returns null when user_logout is absent.
        return Gson().fromJson(prefsHelper.getString("user_logout", null), UserLogout::class.java)
    }
    /**
     * Captures HashMap<String, Any> as a reusable type token for Gson.
     */
    class ImageDictType : TypeToken<HashMap<String, Any>>()

    companion object {

        private var instance: PreferenceDataHelper? = null

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance; after
         * the check the returned value is never null, even though the type allows it.
         */
        @Synchronized
        fun getInstance(context: Context): PreferenceDataHelper? {
            if (instance == null) {
                instance = PreferenceDataHelper(context)
            }
            return instance
        }
    }

}
