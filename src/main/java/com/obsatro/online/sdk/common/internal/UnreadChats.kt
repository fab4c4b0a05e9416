package com.obsatro.online.sdk.common.internal

import android.app.Activity
import com.frendee.lavevent.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.Activity as MatchActivity
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

// The matches tab's names for the ids of a match and for its chat room.
val MatchesResponseData.seekerId get() = seeker?.userSeqId
val MatchActivity.activityId get() = activitySeqId
val MatchesResponseData.test get() = ejabberdRoomId

/** The stored session: the signed-in user and the chat rooms of the matches last listed. */
typealias Session = PreferenceDataHelper

var PreferenceDataHelper.roomIdList: List<MatchesResponseData>?
    get() = Gson().fromJson(prefsHelper.getString("roomIdList", null), object : TypeToken<List<MatchesResponseData>>() {}.type)
    set(value) = prefsHelper.putString("roomIdList", Gson().toJson(value))

class RoomUnread(val roomId: String?, val unreadCount: Int)

/**
 * One count a room: 1 while the session's user has not read its last message (the back end's
 * mark for the user's side of the match, or a push that came in here), else 0.
 */
fun updateTheStartUpdateChatLevel(session: Session?, rooms: List<MatchesResponseData>?) =
    rooms.orEmpty().map { RoomUnread(it.ejabberdRoomId, if (it.isReadChat) 0 else 1) }

/** The home screen's tab bar: the matches tab's icon tells whether a chat has unread messages. */
class HomeTabBar(private val activity: Activity) {
    fun setBuzzedActivity(icon: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.menu_activity)?.setIcon(icon)
    }
}

fun getInstance(activity: Activity) = HomeTabBar(activity)
