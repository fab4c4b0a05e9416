package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.internal.EmptyList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.internal.UnmodifiableListIterator;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.AddressRanges;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.MapCode;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.RelatedPoi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A class describing a geometry search result
 */
public class GeometrySearchResult implements Serializable {

    /**
     * Changing this value makes results serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 6258719631615872578L;

    /**
     * ID of the object.
     */
    public String id;
    /**
     * The type of the response object.
     */
    public String type;
    /**
     * Score of the result.
     */
    public double score;
    /**
     * Distance of the result.
     */
    public double distance;
    /**
     * Info text.
     */
    public String info;
    /**
     * Entity type.
     */
    public String entityType;
    /**
     * POI object.
     */
    public Poi poi;
    /**
     * Address structure.
     */
    public Address address;
    /**
     * Geo location object.
     */
    public LatLng position;
    /**
     * Viewport of the result.
     */
    public BoundingBox viewport;
    /**
     * Bounding box of the result.
     */
    public BoundingBox boundingBox;
    /**
     * An array with the entry points for the address.
     */
    public EntryPoint[] entryPoints;
    /**
     * Address ranges of the result.
     */
    public AddressRanges addressRanges;
    /**
     * Additional data sources of the result.
     */
    public AdditionalDataSources additionalDataSources;
    /**
     * The MapCode data, if requested
     */
    public MapCode[] mapCodes;
    /**
     * Related POI data, if requested
     */
    public RelatedPoi[] relatedPois;

    public AddressRanges getAddressRanges() {
        return addressRanges;
    }

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    public Address getAddress() {
        return address;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Returns 0.0 when the field was never set, because a double field defaults to zero.
     */
    public double getDistance() {
        return distance;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     *
     * @return An immutable list of the entry points for the address, empty if there are none.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableList<EntryPoint> getEntryPoints() {
        // Only null maps to the empty list; a zero-length array still goes through fromArray,
        // unlike GeometrySearchResponse.getResults(), which also checks the length.
        if (entryPoints == null) {
            UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
            // The raw cast lets the shared untyped empty list serve as a typed list; it has no
            // elements, so no wrong-typed element can be read.
            return (ImmutableList<EntryPoint>) (ImmutableList) EmptyList.EMPTY;
        }
        return ImmutableList.fromArray(entryPoints);
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Retrieves map codes for the search result. Might be empty if there was no such data.
     *
     * @return The MapCode data of the search result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableList<MapCode> getMapCodes() {
        // mapCodes is filled only when map codes were requested, so null here is the normal case
        // and becomes the empty list.
        if (mapCodes == null) {
            UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return (ImmutableList<MapCode>) (ImmutableList) EmptyList.EMPTY;
        }
        return ImmutableList.fromArray(mapCodes);
    }

    public Poi getPoi() {
        return poi;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Retrieves related pois for the search result. Might be empty if there was no such data.
     *
     * @return The related pois of the search result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableList<RelatedPoi> getRelatedPois() {
        // relatedPois is filled only when related POIs were requested; null becomes the empty
        // list, just as for mapCodes.
        if (relatedPois == null) {
            UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return (ImmutableList<RelatedPoi>) (ImmutableList) EmptyList.EMPTY;
        }
        return ImmutableList.fromArray(relatedPois);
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
        // Each appendValue call writes the value, the closing quote and the next label. For
        // example, id "a1" and type "POI" give GeometrySearchResult{id='a1', type='POI', score=.
        StringBuilder result = StringBuilders.create("GeometrySearchResult{id='");

        StringBuilders.appendValue(result, id, '\'', ", type='");

        StringBuilders.appendValue(result, type, '\'', ", score=");
        result.append(score);

        result.append(", distance=");
        result.append(distance);

        result.append(", info='");
        StringBuilders.appendValue(result, info, '\'', ", entityType='");

        StringBuilders.appendValue(result, entityType, '\'', ", poi=");

        // No "poi=" label is added here because the previous appendValue call already wrote it.
        result.append(poi).append(", ");

        result.append("address=").append(address).append(", ");

        result.append("position=").append(position).append(", ");

        result.append("viewport=").append(viewport).append(", ");

        result.append("boundingBox=").append(boundingBox).append(", ");

        // The arrays are printed with Arrays.toString so their elements show, rather than the
        // array identity; a null array prints as "null".
        result.append("entryPoints=").append(Arrays.toString(entryPoints)).append(", ");

        result.append("addressRanges=").append(addressRanges).append(", ");

        result.append("additionalDataSources=").append(additionalDataSources).append(", ");

        result.append("mapCodes=").append(Arrays.toString(mapCodes)).append(", ");

        result.append("relatedPois=");

        // finish appends the last value and the closing brace, which completes the bracket opened
        // in create.
        return StringBuilders.finish(result, Arrays.toString(relatedPois), '}');
    }
}
