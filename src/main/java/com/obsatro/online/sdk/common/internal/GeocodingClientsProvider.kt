/*
 * A zero-argument function that builds a new GeocodingClients from the wrapped client's reverse
 * geocoder and additional data clients each time it is invoked.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GeocodingClientsProvider(val client: SearchApiClient) : Lambda<GeocodingClients>(0), Function0<GeocodingClients> {
    override fun invoke(): GeocodingClients = GeocodingClients(client.reverseGeocoderClient, client.additionalDataClient)
}
