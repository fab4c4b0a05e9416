/*
 * Collects the parameters for a reverse geocoding lookup at a fixed latitude and longitude and
 * turns them into a ReverseGeocoderSearchQuery. Optional values start as null and are stored by
 * with-methods that return the builder. build passes them all positionally to the query. Four
 * parameters have two overloads each: the interface versions take nullable values and forward them
 * to the non-null versions, which do the storing.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder

class ReverseGeocoderSearchQueryBuilder(
    private val latitude: Double,
    private val longitude: Double
) : IReverseGeocoderSearchQuery {
    private var radius: Int? = null
    private var languagePrefix: String? = null
    private var heading: Float? = null
    private var number: String? = null
    private var returnSpeedLimit: Boolean? = null
    private var returnRoadUse: Boolean? = null
    private var roadUse: String? = null
    private var entityType: String? = null
    private var geopoliticalView: String? = null

    fun build(): ReverseGeocoderSearchQuery {
        // Arguments are positional, so their order must follow ReverseGeocoderSearchQuery's
        // parameters.
        return ReverseGeocoderSearchQuery(
            latitude, longitude, radius, languagePrefix, heading, number,
            returnSpeedLimit, returnRoadUse, roadUse, entityType, geopoliticalView
        )
    }

    /**
     * This method is not declared by IReverseGeocoderSearchQuery, so it can only be reached
     * through the concrete builder type.
     */
    fun withEntityType(entityType: String): ReverseGeocoderSearchQueryBuilder {
        this.entityType = entityType
        return this
    }

    fun withGeopoliticalView(geopoliticalView: String): ReverseGeocoderSearchQueryBuilder {
        this.geopoliticalView = geopoliticalView
        return this
    }

    /**
     * A null argument throws NullPointerException at the !! before anything is stored. With a
     * value, overload resolution picks the non-null Float version, so this method does not call
     * itself. The result is typed as the interface, which hides build from the rest of the chain.
     */
    override fun withHeading(heading: Float?): IReverseGeocoderSearchQuery {
        return withHeading(heading!!)
    }

    /**
     * Forwards the same way as withHeading: a null argument throws, and otherwise the Int overload
     * stores the radius.
     */
    override fun withRadius(radius: Int?): IReverseGeocoderSearchQuery {
        return withRadius(radius!!)
    }

    override fun withReturnRoadUse(returnRoadUse: Boolean?): IReverseGeocoderSearchQuery {
        return withReturnRoadUse(returnRoadUse!!)
    }

    override fun withReturnSpeedLimit(returnSpeedLimit: Boolean?): IReverseGeocoderSearchQuery {
        return withReturnSpeedLimit(returnSpeedLimit!!)
    }

    fun withHeading(heading: Float): ReverseGeocoderSearchQueryBuilder {
        this.heading = heading
        return this
    }

    override fun withLanguagePrefix(languagePrefix: String): ReverseGeocoderSearchQueryBuilder {
        this.languagePrefix = languagePrefix
        return this
    }

    override fun withNumber(number: String): ReverseGeocoderSearchQueryBuilder {
        this.number = number
        return this
    }

    fun withRadius(radius: Int): ReverseGeocoderSearchQueryBuilder {
        this.radius = radius
        return this
    }

    fun withReturnRoadUse(returnRoadUse: Boolean): ReverseGeocoderSearchQueryBuilder {
        this.returnRoadUse = returnRoadUse
        return this
    }

    fun withReturnSpeedLimit(returnSpeedLimit: Boolean): ReverseGeocoderSearchQueryBuilder {
        this.returnSpeedLimit = returnSpeedLimit
        return this
    }

    override fun withRoadUse(roadUse: String): ReverseGeocoderSearchQueryBuilder {
        this.roadUse = roadUse
        return this
    }

    companion object {
        @JvmStatic
        fun create(latitude: Double, longitude: Double): ReverseGeocoderSearchQueryBuilder {
            return ReverseGeocoderSearchQueryBuilder(latitude, longitude)
        }
    }
}
