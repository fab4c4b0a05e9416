/*
 * Public entry point that fetches details for a specification, wrapping the nullable outcome in
 * Try.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.common.functional.Try

@Keep
interface PoiDetailsService {
    fun poiDetailsSearch(
        specification: PoiDetailsSpecification?
    ): Try<PoiDetails?>
}
