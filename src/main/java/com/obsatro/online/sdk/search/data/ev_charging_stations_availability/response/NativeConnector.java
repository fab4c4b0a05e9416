/*
 * Describes one connector type in a charging-availability response: a type string, a total and a
 * NativeAvailability breakdown, all set only through the three-argument constructor. Unlike
 * NativeAvailability, its toString leaves out the inherited error and trackingId.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

public class NativeConnector extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = -6368963724524533902L;
    private String type;
    private int total;
    private NativeAvailability availability;

    public NativeAvailability getAvailability() {
        return availability;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "NativeConnector{" +
                "type='" + type + '\'' +
                ", total=" + total +
                ", availability=" + availability +
                '}';
    }

    /**
     * total and the availability counts are never compared, so they may disagree.
     */
    public NativeConnector(String type, int total, NativeAvailability availability) {
        this.type = type;
        this.total = total;
        this.availability = availability;
    }

    public NativeConnector() {

    }
}
