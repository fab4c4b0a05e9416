package com.obsatro.online.sdk.utils.config;

import androidx.annotation.Keep;

/**
 * Contains a collection of endpoints grouped by services that these endpoints provide access to.
 */
public class ServicesConfig {
    @Keep
    public EndpointConfig routing;
    @Keep
    public EndpointConfig copyrights;
    @Keep
    public EndpointConfig geofencing;
    @Keep
    public EndpointConfig search;
    @Keep
    public EndpointConfig staticImage;
    @Keep
    public EndpointConfig traffic;

    /**
     * @return The {@link EndpointConfig} object with copyrights endpoint
     */
    public EndpointConfig getCopyrights() {
        return copyrights;
    }

    /**
     * @return The {@link EndpointConfig} object with geofencing endpoint
     */
    public EndpointConfig getGeofencing() {
        return geofencing;
    }

    /**
     * @return The {@link EndpointConfig} object with routing endpoint
     */
    public EndpointConfig getRouting() {
        return routing;
    }

    /**
     * @return The {@link EndpointConfig} object with search endpoint
     */
    public EndpointConfig getSearch() {
        return search;
    }

    /**
     * @return The {@link EndpointConfig} object with staticImage endpoint
     */
    public EndpointConfig getStaticImage() {
        return staticImage;
    }

    /**
     * @return The {@link EndpointConfig} object with traffic endpoint
     */
    public EndpointConfig getTraffic() {
        return traffic;
    }
}
