/*
 * Holds the result of a batch search: how many requests were sent, how many succeeded, and one
 * BatchableSearchResponse per request. Each typed getter runs the responses array through a
 * Pipeline with a matching filter and mapper, collects the result and passes it, cast to a raw
 * Collection, to uq1.H. getSearchResponses hands over the whole array in its stored order with no
 * filtering. error and trackingId are inherited from ServiceBaseResponse.
 */
package com.obsatro.online.sdk.search.data.batch;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.EvChargingFilter;
import com.obsatro.online.sdk.common.internal.EvChargingMapper;
import com.obsatro.online.sdk.common.internal.FuzzyFilter;
import com.obsatro.online.sdk.common.internal.FuzzyMapper;
import com.obsatro.online.sdk.common.internal.GeometryFilter;
import com.obsatro.online.sdk.common.internal.GeometryMapper;
import com.obsatro.online.sdk.common.internal.Pipeline;
import com.obsatro.online.sdk.common.internal.ReverseGeocoderFilter;
import com.obsatro.online.sdk.common.internal.ReverseGeocoderMapper;
import com.obsatro.online.sdk.common.internal.uq1;
import com.obsatro.online.sdk.common.service.Batchable;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BatchSearchResponse extends ServiceBaseResponse implements Batchable {

    @Keep
    public int totalRequests;

    @Keep
    public int successfulRequests;

    @Keep
    public BatchableSearchResponse[] responses;

    /**
     * Only elements accepted by EvChargingFilter pass, and EvChargingMapper turns each into the
     * typed response; the raw Collection cast means the element type is not checked at compile
     * time.
     */
    public List<EvChargingStationsAvailabilityResponse> getEvChargingStationsAvailabilityResponses() {
        return uq1.H((Collection) Pipeline.of(responses)
                .filter(EvChargingFilter.INSTANCE)
                .map(EvChargingMapper.INSTANCE)
                .collect()
                .get());
    }

    /**
     * Same pipeline as the EV getter, with the fuzzy filter and mapper.
     */
    public List<FuzzySearchResponse> getFuzzySearchResponses() {
        return uq1.H((Collection) Pipeline.of(responses)
                .filter(FuzzyFilter.INSTANCE)
                .map(FuzzyMapper.INSTANCE)
                .collect()
                .get());
    }

    /**
     * Same pipeline, with the geometry filter and mapper.
     */
    public List<GeometrySearchResponse> getGeometrySearchResponses() {
        return uq1.H((Collection) Pipeline.of(responses)
                .filter(GeometryFilter.INSTANCE)
                .map(GeometryMapper.INSTANCE)
                .collect()
                .get());
    }

    /**
     * Same pipeline, with the reverse-geocoder filter and mapper.
     */
    public List<ReverseGeocoderSearchResponse> getReverseGeocoderSearchResponses() {
        return uq1.H((Collection) Pipeline.of(responses)
                .filter(ReverseGeocoderFilter.INSTANCE)
                .map(ReverseGeocoderMapper.INSTANCE)
                .collect()
                .get());
    }

    /**
     * Arrays.asList throws NullPointerException if responses is still null.
     */
    public uq1<BatchableSearchResponse> getSearchResponses() {
        return uq1.H(Arrays.asList(responses));
    }

    public int getSuccessfulRequests() {
        return successfulRequests;
    }

    public int getTotalRequests() {
        return totalRequests;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array rather than throwing.
        return "BatchSearchResponse{" +
                "totalRequests=" + totalRequests +
                ", successfulRequests=" + successfulRequests +
                ", responses=" + Arrays.toString(responses) +
                ", error=" + error +
                ", trackingId='" + trackingId + '\'' +
                '}';
    }
}
