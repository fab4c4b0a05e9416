/*
 * Turns a match from the server into a MatchEntity card seen from the signed-in user's side. The
 * other party is chosen by comparing the stored user id with the host's id. Toolbar fields are
 * filled only while isAwaitingResponse holds, and every missing string becomes an empty string.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchCardMapper(private val prefs: PreferenceDataHelper) {

    fun toCardModel(matchesResponseData: MatchesResponseData): MatchEntity {
        val userId = prefs.getUserData()?.userSeqID
        // Both ids are nullable, so if neither the stored user nor the host has an id, the user
        // counts as host and the seeker is shown.
        val isHost = userId == matchesResponseData.host?.userSeqId

        val otherUser = if (isHost) {
            matchesResponseData.seeker
        } else {
            matchesResponseData.host
        }
        val images = otherUser?.images ?: emptyList()
        val imageUrl = images.firstOrNull()?.imagesUrl ?: ""
        // The interest toolbar appears only for a host whose match awaits a response, while the
        // hearts depend only on the match status being "M".
        return MatchEntity(

            activityTitle = matchesResponseData.activity?.name ?: "",
            activityToolbarTitle = if (isAwaitingResponse(matchesResponseData)) {
                matchesResponseData.activity?.name ?: ""
            } else {
                ""
            },
            username = otherUser?.name ?: "",
            usernameToolbarInterest = if (isAwaitingResponse(matchesResponseData)) {
                otherUser?.name ?: ""
            } else {
                ""
            },
            images = images,
            imageUrl = imageUrl,
            imageToolbarUrl = if (isAwaitingResponse(matchesResponseData)) {
                imageUrl
            } else {
                ""
            },
            receiverId = otherUser?.userSeqId ?: "",
            roomId = matchesResponseData.ejabberdRoomId ?: "",
            roomPassword = matchesResponseData.ejabberdRoomPassword ?: "",
            activityId = matchesResponseData.activity?.activitySeqId ?: "",
            showInterestToolbar = isHost && isAwaitingResponse(matchesResponseData),
            showAllHearts = matchesResponseData.statusCode == "M",
            userSeqId = otherUser?.userSeqId ?: "",
            statusCode = matchesResponseData.statusCode ?: "",

            )
    }

    companion object {
        /**
         * Example: match status "I" with activity status "E" gives false, while status "I" with
         * any other or a null activity status gives true.
         */
        fun isAwaitingResponse(response: MatchesResponseData): Boolean {
            val activityEnded =
                (response.activity?.statusCode == "E" || response.activity?.statusCode == "C")
            return response.statusCode == "I" && !activityEnded
        }
    }

}
