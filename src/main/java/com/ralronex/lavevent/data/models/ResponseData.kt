/*
 * Holds two match flags; without tags, Gson matches the keys by property name.
 */
package com.ralronex.lavevent.data.models

data class ResponseData(
    val isHostMatches : Boolean,
    val isSeekMatches : Boolean
)
