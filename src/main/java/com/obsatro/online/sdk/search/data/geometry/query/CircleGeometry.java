/*
 * Holds a circle as plain coordinates and an integer radius. Latitude and longitude are copied out
 * of a LatLng at construction, so the serializable object keeps only final primitive fields.
 */
package com.obsatro.online.sdk.search.data.geometry.query;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class CircleGeometry implements Serializable {

    private static final long serialVersionUID = -90931402801560758l;
    private final double mLongitude;
    private final double mLatitude;
    private final int mRadius;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public int getRadius() {
        return mRadius;
    }

    /**
     * Both coordinates are read from latLng, so a null latLng throws NullPointerException before
     * any field is set.
     */
    public CircleGeometry(LatLng latLng, int radius) {
        mLongitude = latLng.getLongitude();
        mLatitude = latLng.getLatitude();
        mRadius = radius;
    }
}
