/*
 * Pairs a position with a radius to describe the geographic bias of an autocomplete reply. The
 * radius is a boxed Integer, so it may be null, and toString then prints it as null.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class GeoBias implements Serializable {

    private static final long serialVersionUID = -605348051508233661L;
    public LatLng position;

    public Integer radius;

    public GeoBias() {
    }

    public GeoBias(LatLng position, Integer radius) {
        this.position = position;
        this.radius = radius;
    }

    public LatLng getPosition() {
        return position;
    }

    public Integer getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "GeoBias{" +
                "position=" + position +
                ", radius=" + radius +
                '}';
    }
}
