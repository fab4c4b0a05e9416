/*
 * Groups optional references to extra data sources: one geometry source and one
 * charging-availability source, each wrapped in Optional, plus an array of POI-details sources. A
 * default-constructed object starts with both Optionals set to the shared Absent instance and an
 * empty array, so those fields are not null by default. The three-argument constructor instead
 * stores whatever it is given.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

public class AdditionalDataSources implements Serializable {
    private static final long serialVersionUID = -4636977792512751534L;
    public Optional<GeometryDataSource> geometryDataSource;
    /**
     * One chained assignment puts Absent.INSTANCE into both Optional fields, casting through the
     * raw Optional type so the same instance fits both generic field types.
     */
    public Optional<ChargingAvailabilityDataSource> chargingAvailabilityDataSource = (Optional<ChargingAvailabilityDataSource>) (Optional) (geometryDataSource = (Optional<GeometryDataSource>) (Optional) Absent.INSTANCE);
    public PoiDetailsDataSource[] poiDetailsDataSources = new PoiDetailsDataSource[]{};

    private void setChargingAvailabilityDataSource(ChargingAvailabilityDataSource chargingAvailabilityDataSource) {
        // Optional.of replaces the Absent default with a present value.
        this.chargingAvailabilityDataSource = Optional.of(chargingAvailabilityDataSource);
    }

    private void setGeometryDataSource(GeometryDataSource geometryDataSource) {
        this.geometryDataSource = Optional.of(geometryDataSource);
    }

    private void setPoiDetailsDataSources(PoiDetailsDataSource[] poiDetailsDataSources) {
        this.poiDetailsDataSources = poiDetailsDataSources;
    }

    public Optional<ChargingAvailabilityDataSource> getChargingAvailabilityDataSource() {
        return chargingAvailabilityDataSource;
    }

    public Optional<GeometryDataSource> getGeometryDataSource() {
        return geometryDataSource;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it are seen by this object.
     */
    public PoiDetailsDataSource[] getPoiDetailsDataSources() {
        return poiDetailsDataSources;
    }

    public AdditionalDataSources() {
    }

    /**
     * Arguments are stored without checks, so a null passed here replaces the Absent or empty
     * default with null.
     */
    public AdditionalDataSources(Optional<GeometryDataSource> geometryDataSource,
                                 Optional<ChargingAvailabilityDataSource> chargingAvailabilityDataSource,
                                 PoiDetailsDataSource[] poiDetailsDataSources) {
        this.geometryDataSource = geometryDataSource;
        this.chargingAvailabilityDataSource = chargingAvailabilityDataSource;
        this.poiDetailsDataSources = poiDetailsDataSources;
    }
}
