/*
 * Holds one fuzzy search hit. Its fields are public and can be filled by the full constructor or
 * assigned after the no-argument one. Most getters return the fields exactly as stored. mapCodes
 * and relatedPois are the exceptions: they are handed out as ImmutableList, and a shared empty
 * list stands in when the array is null. getEntryPoints returns the raw array itself.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.RegularImmutableList;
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

public class FuzzySearchResult implements Serializable {

	private static final long serialVersionUID = 7320260707317880374L;
	
    /**
     * Public and mutable, so any holder can reassign these fields; the getters read them at call
     * time.
     */
    public String type;
    public String id;
    /**
     * score and distance are primitives, so a value that was never set reads as 0.0, not null. For
     * example, new FuzzySearchResult().getDistance() returns 0.0.
     */
    public double score;
    public Address address;
    public LatLng position;
    public BoundingBox viewport;
    public double distance;
    public String info;
    public String entityType;
    public Poi poi;
    public BoundingBox boundingBox;
    public EntryPoint[] entryPoints;
    public AddressRanges addressRanges;
    public AdditionalDataSources additionalDataSources;
    public MapCode[] mapCodes;
    public RelatedPoi[] relatedPois;

    /**
     * Leaves every reference field null and both doubles at 0.0 until they are assigned.
     */
    public FuzzySearchResult() {
    }

    public FuzzySearchResult(String type, String id, double score, Address address, LatLng position, BoundingBox viewport, double distance, String info, String entityType, Poi poi, BoundingBox boundingBox, EntryPoint[] entryPoints, AddressRanges addressRanges, AdditionalDataSources additionalDataSources, MapCode[] mapCodes, RelatedPoi[] relatedPois) {
        this.type = type;
        this.id = id;
        this.score = score;
        this.address = address;
        this.position = position;
        this.viewport = viewport;
        this.distance = distance;
        this.info = info;
        this.entityType = entityType;
        this.poi = poi;
        this.boundingBox = boundingBox;
        this.entryPoints = entryPoints;
        this.addressRanges = addressRanges;
        this.additionalDataSources = additionalDataSources;
        this.mapCodes = mapCodes;
        this.relatedPois = relatedPois;
    }

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    public Address getAddress() {
        return address;
    }

    public AddressRanges getAddressRanges() {
        return addressRanges;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public double getDistance() {
        return distance;
    }

    public String getEntityType() {
        return entityType;
    }

    public EntryPoint[] getEntryPoints() {
        // Returns the stored array itself, so changes the caller makes to its elements show up in
        // this result.
        return entryPoints;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public ImmutableList<MapCode> getMapCodes() {
        // A null array gives the shared EMPTY list, cast through the raw ImmutableList type so
        // that one instance can serve this element type.
        if (mapCodes==null)
        {
          return (ImmutableList<MapCode>) (ImmutableList) RegularImmutableList.EMPTY;
        }
        // Otherwise the list is built from the array with ImmutableList.copyOf.
        return ImmutableList.copyOf(mapCodes);
    }

    public Poi getPoi() {
        return poi;
    }

    public LatLng getPosition() {
        return position;
    }

    public ImmutableList<RelatedPoi> getRelatedPois() {
        // Follows the same null handling as getMapCodes.
        if (relatedPois==null)
        {
          return (ImmutableList<RelatedPoi>) (ImmutableList) RegularImmutableList.EMPTY;
        }
        return ImmutableList.copyOf(relatedPois);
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
        final StringBuilder sb = new StringBuilder();
        sb.append("FuzzySearchResult{");
        sb.append("type='").append(type).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", score=").append(score);
        sb.append(", address=").append(address);
        sb.append(", position=").append(position);
        sb.append(", viewport=").append(viewport);
        sb.append(", distance=").append(distance);
        sb.append(", info='").append(info).append('\'');
        sb.append(", entityType='").append(entityType).append('\'');
        sb.append(", poi=").append(poi);
        sb.append(", boundingBox=").append(boundingBox);
        // Arrays are printed with Arrays.toString, so their elements are listed, and a null array
        // prints as null.
        sb.append(", entryPoints=").append(Arrays.toString(entryPoints));
        sb.append(", addressRanges=").append(addressRanges);
        sb.append(", additionalDataSources=").append(additionalDataSources);
        sb.append(", mapCodes=").append(Arrays.toString(mapCodes));
        sb.append(", relatedPois=").append(Arrays.toString(relatedPois));
        sb.append('}');
        return sb.toString();
    }
}
