package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

typealias dl = ChatListViewModel

// The names ChatActivity calls it by: d_3 its scope, e its progress, g the preferences (k keeps the
// open room's id), h the mapper (b makes the header's entity), k the match, m the header's entity,
// n the chat list, o the block error, p the block state, q the history request, r the send
// button's state, s the connection event; a header entity's i is its room.
val dl.g get() = prefs
val dl.h get() = mapper
val dl.k get() = matchesLive
val dl.m get() = selectedUserLive
val dl.n get() = chatItems
val dl.o get() = blockErrorEvent
val dl.p get() = blockStatusLive
val dl.q get() = matchesWithDate
val dl.r get() = filterEnabled
val dl.s get() = xmppEvent
fun PreferenceDataHelper.k(roomId: String) = saveRoomId(roomId)
fun MatchCardMapper.b(matchesResponseData: MatchesResponseData) = toCardModel(matchesResponseData)
val MatchEntity.i get() = roomId
