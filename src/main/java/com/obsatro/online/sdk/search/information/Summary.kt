package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.LatLng
import java.io.Serializable

/**
 * These parameters pertain to the entire result set, such as the total number of results.
 *
 * @property query Transcription of query
 * @property queryType Type of query
 * @property queryTime Time needed to process query
 * @property numResults Number of results in response
 * @property offset Starting offset of the returned results within the full result set
 * @property totalResults Total number of items found
 * @property fuzzyLevel Maximum fuzzy level required to provide results
 * @property positionBias Position used to bias the results, if any
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Summary(
        val query: String,
        val queryType: String,
        val queryTime: Int,
        val numResults: Int,
        val offset: Int,
        val totalResults: Int,
        val fuzzyLevel: Int,
        val positionBias: LatLng?
) : Serializable
