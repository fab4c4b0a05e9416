/*
 * Serializable pair of a type string and a LatLng position.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class EntryPoint implements Serializable {
    private static final long serialVersionUID = -2984895827476251452L;
    /**
     * A plain String rather than an enum, so any value the source supplies is kept as given and
     * never checked.
     */
    public String type;
    public LatLng position;

    public EntryPoint() {
    }

    public EntryPoint(String type, LatLng position) {
        this.type = type;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "EntryPoint{" +
                "type='" + type + '\'' +
                ", position=" + position +
                '}';
    }
}
