/*
 * Result of a charging-availability lookup: either a charging-availability id with its connector
 * list, or only an error status, depending on which constructor built it. It joins batch search
 * results by letting a BatchableSearchResponseVisitor dispatch on its type through accept.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability;

import com.obsatro.online.sdk.common.service.ResponseStatus;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeConnector;

import java.io.Serializable;
import java.util.List;

public class EvChargingStationsAvailabilityResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {
    private static final long serialVersionUID = 2902995064543675183L;
    private String chargingAvailability;
    /**
     * Stored and returned as the same list reference, with no copy; null when the object is built
     * from an error.
     */
    private List<NativeConnector> connectors;


    public String getChargingAvailability() {
        return chargingAvailability;
    }

    public List<NativeConnector> getConnectors() {
        return connectors;
    }

    @Override
    public String toString() {
        return "EvChargingStationsAvailabilityResponse{" +
                "chargingAvailability='" + chargingAvailability + '\'' +
                ", connectors=" + connectors +
                ", error=" + error +
                ", trackingId='" + trackingId + '\'' +
                '}';
    }

    /**
     * Sets only the inherited error field; chargingAvailability and connectors stay null.
     */
    public EvChargingStationsAvailabilityResponse(ResponseStatus error) {
        this.error = error;
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        // Passing this lets the compiler pick the visit overload for this class, so a visitor
        // handles each response type in its own method.
        visitor.visit(this);
    }

    public EvChargingStationsAvailabilityResponse(String chargingAvailability, List<NativeConnector> connectors) {
        this.chargingAvailability = chargingAvailability;
        this.connectors = connectors;
    }

    public EvChargingStationsAvailabilityResponse() {

    }
}
