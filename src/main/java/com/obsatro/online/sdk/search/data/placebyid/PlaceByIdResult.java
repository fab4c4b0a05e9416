package com.obsatro.online.sdk.search.data.placebyid;

import com.obsatro.online.sdk.common.internal.EmptyImmutableList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.UnmodifiableListIterator;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.AddressRanges;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.MapCode;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Result from call to api as Java class.
 */
public class PlaceByIdResult implements Serializable {
    private static final long serialVersionUID = 5221349810785418644l;
    /**
     * Fields are public and mutable, and the getters return them directly, so a caller can change
     * this result through either path.
     */
    public String type;
    public String id;
    public double score;
    public Address address;
    public LatLng position;
    public BoundingBox viewport;
    /**
     * score and distance are primitives, so an unset value reads as 0.0 rather than null.
     */
    public double distance;
    public String info;
    public String entityType;
    public Poi poi;
    public EntryPoint[] entryPoints;
    public AddressRanges addressRanges;
    public AdditionalDataSources additionalDataSources;
    public MapCode[] mapCodes;

    /**
     *  List of information strings about additional data sources.
     * @return {@link AdditionalDataSources}.
     */
    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }
    /**
     * Get address object.
     * @return {@link Address}.
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Get AddressRanges.
     * @return {@link AddressRanges}.
     */
    public AddressRanges getAddressRanges() {
        return addressRanges;
    }

    /**
     * Get distance value.
     * @return {@link Double}.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Get entity type.
     * @return {@link String}.
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Get Entry points.
     * @return Native array consisting of {@link EntryPoint}.
     */
    public EntryPoint[] getEntryPoints() {
        // Returns the array itself, so writes into it change this result.
        return entryPoints;
    }

    /**
     * Get unique ID.
     * @return {@link String}.
     */
    public String getId() {
        return id;
    }

    /**
     * Get additional info about PlaceById.
     * @return {@link String}.
     */
    public String getInfo() {
        return info;
    }

    /**
     * Get list of Map codes.
     * @return {@link ImmutableList}.
     */
    public ImmutableList<MapCode> getMapCodes() {
        // A null array yields the shared empty list instead of null, so callers can iterate
        // without a null check.
        if(mapCodes == null) {
            UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITR;
            // The double cast through the raw type is needed because INSTANCE is not typed for
            // MapCode. It compiles with an unchecked warning.
            return (ImmutableList<MapCode>) (ImmutableList) EmptyImmutableList.INSTANCE;
        } else {
            // A new list is built from the array on each call.
            return ImmutableList.copyOf(mapCodes);
        }
    }
    /**
     * Get Poi result.
     * @return {@link Poi}.
     */
    public Poi getPoi() {
        return poi;
    }

    /**
     * Get geographical position.
     * @return {@link LatLng}.
     */
    public LatLng getPosition() {
        return position;
    }
    /**
     * Get result score.
     * @return {@link Double}.
     */
    public double getScore() {
        return score;
    }

    /**
     * Get result type.
     * @return {@link String}.
     */
    public String getType() {
        return type;
    }

    /**
     * Get viewport coordinates from data.
     * @return {@link BoundingBox}.
     */
    public BoundingBox getViewport() {
        return viewport;
    }

    /**
     * toString.
     * @return {@link String}.
     */
    @Override
    public String toString() {
        // Arrays.toString prints the array elements rather than the array's identity, and prints
        // "null" for a null array.
        return "PlaceByIdResult{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", score=" + score +
                ", address=" + address +
                ", position=" + position +
                ", viewport=" + viewport +
                ", distance=" + distance +
                ", info='" + info + '\'' +
                ", entityType='" + entityType + '\'' +
                ", poi=" + poi +
                ", entryPoints=" + Arrays.toString(entryPoints) +
                ", addressRanges=" + addressRanges +
                ", additionalDataSources=" + additionalDataSources +
                ", mapCodes=" + Arrays.toString(mapCodes) +
                '}';
    }
}
