/*
 * One along-route search hit, stored as a serializable record whose public fields are filled
 * elsewhere and read through getters. The map-code and related-POI arrays are returned as
 * immutable lists, empty when the array is null. Entry points are returned as the raw array.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.internal.EmptyImmutableList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.MapCode;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.RelatedPoi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

public class AlongRouteSearchResult implements Serializable {

    private static final long serialVersionUID = -3486939432627955606L;

    public String type;
    public String id;
    public double score;
    public double distance;
    public String info;
    public Poi poi;
    public Address address;
    public LatLng position;
    public BoundingBox viewport;
    public EntryPoint[] entryPoints;
    /**
     * A primitive, so it reads 0 when no value was set; detourOffset below is boxed and stays null
     * when absent.
     */
    public int detourTime;
    public Integer detourOffset;
    public AdditionalDataSources additionalDataSources;
    public MapCode[] mapCodes;
    public RelatedPoi[] relatedPois;

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    public Address getAddress() {
        return address;
    }

    public Integer getDetourOffset() {
        return detourOffset;
    }

    public int getDetourTime() {
        return detourTime;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Returns the array field itself, which may be null, so callers can change its contents; the
     * list getters below do not expose their arrays this way.
     */
    public EntryPoint[] getEntryPoints() {
        return entryPoints;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Maps a null array to the shared empty list, so callers need no null check.
     */
    public ImmutableList<MapCode> getMapCodes() {
        return mapCodes == null
                ? (ImmutableList<MapCode>) (ImmutableList) EmptyImmutableList.EMPTY
                : ImmutableList.copyOf(mapCodes);
    }

    public Poi getPoi() {
        return poi;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Handles null the same way as getMapCodes, returning the shared empty list.
     */
    public ImmutableList<RelatedPoi> getRelatedPois() {
        return relatedPois == null
                ? (ImmutableList<RelatedPoi>) (ImmutableList) EmptyImmutableList.EMPTY
                : ImmutableList.copyOf(relatedPois);
    }

    public double getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public BoundingBox getViewport() {
        return viewport;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array, so this works on partially filled
        // results.
        return "AlongRouteSearchResult{"
                + "type='" + type + '\''
                + ", id='" + id + '\''
                + ", score=" + score
                + ", distance=" + distance
                + ", info='" + info + '\''
                + ", poi=" + poi
                + ", address=" + address
                + ", position=" + position
                + ", viewport=" + viewport
                + ", entryPoints=" + Arrays.toString(entryPoints)
                + ", detourTime=" + detourTime
                + ", detourOffset=" + detourOffset
                + ", additionalDataSources=" + additionalDataSources
                + ", mapCodes=" + Arrays.toString(mapCodes)
                + ", relatedPois=" + Arrays.toString(relatedPois)
                + '}';
    }
}
