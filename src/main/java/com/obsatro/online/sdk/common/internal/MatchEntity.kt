/*
 * Immutable value holding one match's titles, user details, images, room credentials, ids and
 * display flags.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image

data class MatchEntity(
    val activityTitle: String,
    val activityToolbarTitle: String,
    val username: String,
    val usernameToolbarInterest: String,
    val images: List<Image>,
    val imageUrl: String,
    val imageToolbarUrl: String,
    val receiverId: String,
    val roomId: String,
    val roomPassword: String,
    val activityId: String,
    val showInterestToolbar: Boolean,
    val showAllHearts: Boolean,
    val userSeqId: String,
    val statusCode: String,
)
