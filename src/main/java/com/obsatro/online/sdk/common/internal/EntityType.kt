package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.Serializable

/** What kind of area a geography result is (a country, a municipality ...), as the search API names it. */
@Serializable
@JvmInline
value class EntityType(val value: String)
