/*
 * Value object for one address match: a position, its structured address, match and entity type
 * strings, road-use labels and additional data sources, exposed as public fields and through
 * getters that return them as stored.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

public class ReverseGeocoderFullAddress implements Serializable {
    /**
     * Fixed so that serialized instances still load while the field set stays compatible; changing
     * it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3039976514518571077L;
    public LatLng position;
    public Address address;
    public String matchType;
    public String[] roadUse;
    public String entityType;
    public AdditionalDataSources additionalDataSources;

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    public Address getAddress() {
        return address;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getMatchType() {
        return matchType;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Returns the field's own array, so edits by the caller change this object.
     */
    public String[] getRoadUse() {
        return roadUse;
    }

    @Override
    public String toString() {
        // Prints the address first, not in field order, and Arrays.toString renders a null roadUse
        // as null.
        final StringBuilder sb = StringBuilders.newBuilder("ReverseGeocoderFullAddress{address=");
        sb.append(address);
        sb.append(", matchType='");
        StringBuilders.appendQuoted(sb, matchType, '\'', ", roadUse=");
        sb.append(Arrays.toString(roadUse));
        sb.append(", position=").append(position);
        sb.append(", entityType='");
        StringBuilders.appendQuoted(sb, entityType, '\'', ", additionalDataSources=");
        return sb.append(additionalDataSources).append('}').toString();
    }
}
