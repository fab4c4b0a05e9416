package com.ralronex.lavevent.data.local

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.TransactionDTO
import com.ralronex.lavevent.data.models.UserLogout
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.FilterResponseData
import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.qq1
import com.obsatro.online.sdk.common.internal.yh0
import java.util.HashMap

/**
 * One instance per process, reached through getInstance, since the constructor is private.
 */
class PreferenceDataHelper private constructor(context: Context) {

    private val prefsHelper: qq1

    init {
        // set up the shared preferences helper once
        synchronized(qq1.b) {
            // qq1.c is built at most once, under the qq1.b lock, from the first context given.
            // Contexts passed later are ignored.
            if (qq1.c == null) {
                qq1.c = qq1(context, null)
            }
        }
        prefsHelper = checkNotNull(qq1.c) {
            "SharedPrefsHelper is not initialized, call initialize(applicationContext) static method first"
        }
    }


    /**
     * roomActive, transactionTypes and user_logout are not removed here, so they survive a clear.
     */
    fun clearData() {
        prefsHelper.b("user_logged_in")
        prefsHelper.b("use_data")
        prefsHelper.b("instagram_token_data")
        prefsHelper.b("activity_data")
        prefsHelper.b("filter_data")
        prefsHelper.b("BearerToken")
        prefsHelper.b("location")
        prefsHelper.b("isShowBalloon")

    }


    //save and get user data
    fun saveUserData(userData: ResponseData) {
        val gson = yh0().k(userData, ResponseData::class.java)
        prefsHelper.c("use_data", gson)
    }

    /**
     * A missing key hands null to yh0().d.
     */
    fun getUserData(): ResponseData? {
        return yh0().d(
            ResponseData::class.java,
            prefsHelper.a("use_data", null)
        )
    }


    //save and get activity data
    fun saveActivityData(activityResponseData: ActivityResponseData?) {
        val gson = yh0().k(activityResponseData, ActivityResponseData::class.java)
        prefsHelper.c("activity_data", gson)
    }

    fun getActivityData(): ActivityResponseData? {
        return yh0().d(
            ActivityResponseData::class.java,
            prefsHelper.a("activity_data", null)
        )
    }

    //save and get filter data
    fun saveFilterData(filterResponseData: FilterResponseData) {
        val gson = yh0().k(filterResponseData, FilterResponseData::class.java)
        prefsHelper.c("filter_data", gson)
    }

    fun getFilterData(): FilterResponseData? {
        return yh0().d(
            FilterResponseData::class.java,
            prefsHelper.a("filter_data", null)
        )
    }


    fun saveRoomId(roomId: String) {
        prefsHelper.c("roomActive", roomId)
    }


    fun getListLocation(): ArrayList<LocationData> {

        // The anonymous TypeToken subclass keeps the ArrayList<LocationData> element type at
        // runtime, which erasure would otherwise drop.
        val type = object : TypeToken<ArrayList<LocationData>>() {

        }.type
        val currentStateDTO = prefsHelper.a("location", null)

        // A missing or empty string returns a new empty list without parsing.
        return if (currentStateDTO != null && !currentStateDTO.isEmpty()) {
            yh0().e(currentStateDTO, type)
        } else ArrayList()
    }
    fun getTransactionTypes(): List<TransactionDTO> {
        val currentStateDTO = prefsHelper.a("transactionTypes", null)
        val type = object : TypeToken<List<TransactionDTO>>() {}.type

        // Any exception, or a null result, gives an empty list. Unlike getListLocation, a missing
        // key still reaches the parser.
        return try {
            yh0().e<List<TransactionDTO>>(currentStateDTO, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }


    fun getUserLogout(): UserLogout? {
        return yh0().d(
            UserLogout::class.java,
            prefsHelper.a("user_logout", null)
        )
    }
    /**
     * Captures HashMap<String, Any> for parsing in the same way.
     */
    class ImageDictType : TypeToken<HashMap<String, Any>>()

    companion object {

        private var instance: PreferenceDataHelper? = null

        @Synchronized
        fun getInstance(context: Context): PreferenceDataHelper? {
            // Synchronized, so concurrent first calls create only one instance. The result is
            // never null despite the nullable type.
            if (instance == null) {
                instance = PreferenceDataHelper(context)
            }
            return instance
        }
    }

}
