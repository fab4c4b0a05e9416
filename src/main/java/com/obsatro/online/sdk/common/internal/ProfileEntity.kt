package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image

/**
 * Data class: equals and hashCode cover both name and user.
 */
data class ProfileEntity(val name: String, val user: Image)
