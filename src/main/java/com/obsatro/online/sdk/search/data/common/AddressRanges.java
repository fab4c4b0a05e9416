/*
 * Serializable record of two range strings, rangeLeft and rangeRight, and two LatLng end points,
 * from and to. All fields are public, may be null, and are returned unchanged by the getters.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class AddressRanges implements Serializable {
    private static final long serialVersionUID = 7941612159972194746L;
    public String rangeLeft;
    public String rangeRight;
    /**
     * For serialization to succeed, these fields must be null or hold serializable objects; the
     * LatLng values are stored by reference, not copied.
     */
    public LatLng from;
    public LatLng to;

    public AddressRanges() {
    }

    public AddressRanges(String rangeLeft, String rangeRight, LatLng from, LatLng to) {
        this.rangeLeft = rangeLeft;
        this.rangeRight = rangeRight;
        this.from = from;
        this.to = to;
    }

    public LatLng getFrom() {
        return from;
    }

    public String getRangeLeft() {
        return rangeLeft;
    }

    public String getRangeRight() {
        return rangeRight;
    }

    public LatLng getTo() {
        return to;
    }

    @Override
    public String toString() {
        return "AddressRanges{" +
                "rangeLeft='" + rangeLeft + '\'' +
                ", rangeRight='" + rangeRight + '\'' +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}
