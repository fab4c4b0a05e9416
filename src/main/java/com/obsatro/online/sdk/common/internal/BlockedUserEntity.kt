/*
 * Holds one blocked user's id, display name and image URL as an immutable value.
 */
package com.obsatro.online.sdk.common.internal

data class BlockedUserEntity(val id: String, val name: String, val imageUrl: String)
