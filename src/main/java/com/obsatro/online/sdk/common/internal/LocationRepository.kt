package com.obsatro.online.sdk.common.internal

import java.util.concurrent.atomic.AtomicReference

/** The device's last known location, as latitude and longitude, once one is known. */
class LocationRepository {
    val lastLocation = AtomicReference<Pair<Double, Double>?>()
}
