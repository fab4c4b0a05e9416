/*
 * Five counts by state (available, occupied, reserved, unknown and out of service), fixed at
 * construction because there are no setters. It extends ServiceBaseResponse, so toString also
 * prints the inherited error and trackingId, which neither constructor sets.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

public class NativeAvailability extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = -3349064186939069539L;
    private int available;
    private int occupied;
    private int reserved;
    private int unknown;
    private int outOfService;

    public int getAvailable() {
        return available;
    }

    public int getOccupied() {
        return occupied;
    }

    public int getOutOfService() {
        return outOfService;
    }

    public int getReserved() {
        return reserved;
    }

    public int getUnknown() {
        return unknown;
    }

    @Override
    public String toString() {
        return "NativeAvailability{" +
                "available=" + available +
                ", occupied=" + occupied +
                ", reserved=" + reserved +
                ", unknown=" + unknown +
                ", outOfService=" + outOfService +
                ", error=" + error +
                ", trackingId='" + trackingId + '\'' +
                '}';
    }

    /**
     * Counts are stored as given, with no check that they are non-negative or add up to the
     * connector's total; for example (2, 1, 0, 0, 1) is kept exactly so.
     */
    public NativeAvailability(int available, int occupied, int reserved, int unknown, int outOfService) {
        this.available = available;
        this.occupied = occupied;
        this.reserved = reserved;
        this.unknown = unknown;
        this.outOfService = outOfService;
    }

    public NativeAvailability() {

    }
}
