package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchCardMapper(private val prefs: PreferenceDataHelper) {

    /**
     * Shows the match from the stored user's side: the host sees the seeker, and anyone else sees
     * the host.
     */
    fun toCardModel(matchesResponseData: MatchesResponseData): MatchEntity {
        val userId = prefs.userData?.userSeqID
        // If both the stored user id and the host id are null, they compare equal and isHost is
        // true.
        val isHost = userId == matchesResponseData.host?.userSeqId

        val otherUser = if (isHost) {
            matchesResponseData.seeker
        } else {
            matchesResponseData.host
        }
        val images = otherUser?.images ?: emptyList()
        val imageUrl = images.firstOrNull()?.imagesUrl ?: ""
        return MatchEntity(

            activityNameHeader = matchesResponseData.activity?.name ?: "",
            activityName = if (isAwaitingResponse(matchesResponseData)) {
                matchesResponseData.activity?.name ?: ""
            } else {
                ""
            },
            userNameHeader = otherUser?.name ?: "",
            userName = if (isAwaitingResponse(matchesResponseData)) {
                otherUser?.name ?: ""
            } else {
                ""
            },
            userImageHeader = images,
            userImageUrl = imageUrl,
            userImage = if (isAwaitingResponse(matchesResponseData)) {
                imageUrl
            } else {
                ""
            },
            userSeqId = otherUser?.userSeqId ?: "",
            ejabbarRoomId = matchesResponseData.ejabberdRoomId ?: "",
            ejabbarRoomPassword = matchesResponseData.ejabberdRoomPassword ?: "",
            activitySequenceId = matchesResponseData.activity?.activitySeqId ?: "",
            showButtonLayout = isHost && isAwaitingResponse(matchesResponseData),
            ifMatch = matchesResponseData.statusCode == "M",
            seekerUserSeq = otherUser?.userSeqId ?: "",
            statusCode = matchesResponseData.statusCode ?: "",

            )
    }

    companion object {
        fun isAwaitingResponse(response: MatchesResponseData): Boolean {
            val activityEnded =
                (response.activity?.statusCode == "E" || response.activity?.statusCode == "C")
            return response.statusCode == "I" && !activityEnded
        }
    }

}
