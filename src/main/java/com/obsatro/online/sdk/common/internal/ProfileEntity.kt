package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image

/**
 * Data class: equals and hashCode cover both title and avatar.
 */
data class ProfileEntity(val title: String, val avatar: Image)
