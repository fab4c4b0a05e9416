package com.obsatro.online.sdk.utils.config;

import androidx.annotation.Keep;

/**
 * Contains a collection of endpoint grouped by services that these endpoints provide access to.
 */
public class TilesConfig {
    @Keep
    public EndpointConfig mapRaster;
    @Keep
    public EndpointConfig mapVector;
    @Keep
    public EndpointConfig trafficFlowRaster;
    @Keep
    public EndpointConfig trafficFlowVector;
    @Keep
    public EndpointConfig trafficIncidentsRaster;
    @Keep
    public EndpointConfig trafficIncidentsVector;

    /**
     * @return The {@link EndpointConfig} object with mapRaster endpoint
     */
    public EndpointConfig getMapRaster() { return mapRaster; }

    /**
     * @return The {@link EndpointConfig} object with mapVector endpoint
     */
    public EndpointConfig getMapVector() { return mapVector; }

    /**
     * @return The {@link EndpointConfig} object with trafficFlowRaster endpoint
     */
    public EndpointConfig getTrafficFlowRaster() { return trafficFlowRaster; }

    /**
     * @return The {@link EndpointConfig} object with trafficFlowVector endpoint
     */
    public EndpointConfig getTrafficFlowVector() { return trafficFlowVector; }

    /**
     * @return The {@link EndpointConfig} object with trafficIncidentsRaster endpoint
     */
    public EndpointConfig getTrafficIncidentsRaster() { return trafficIncidentsRaster; }

    /**
     * @return The {@link EndpointConfig} object with trafficIncidentsVector endpoint
     */
    public EndpointConfig getTrafficIncidentsVector() { return trafficIncidentsVector; }
}
