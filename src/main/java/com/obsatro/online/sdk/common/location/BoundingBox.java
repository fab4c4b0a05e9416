/*
 * Holds an axis-aligned latitude/longitude rectangle as two corners. The constructor requires the
 * top-left latitude to be at least the bottom-right one and its longitude to be at most the
 * bottom-right one, so a box never spans the 180th meridian. fromCoordinates builds the tightest
 * box around clamped points, and contains tests points and nested boxes against the corners
 * inclusively. roundUp widens the box to a given number of decimals using the two rounding
 * helpers. Equality and hashing rest on the two corners only.
 */
package com.obsatro.online.sdk.common.location;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * The class defines bounding box coordinates.
 */
public class BoundingBox implements Serializable {

    @Keep
    public BoundingBox() {
        topLeft = new LatLng();
        bottomRight = new LatLng();
    }

    /**
     * Creates bounding box containing all provided destinations
     * @param coordinates list of destinations which are required to contain in bounding box
     * @return bounding box containing all provided coordinates
     */

    public static BoundingBox fromCoordinates(List<LatLng> coordinates) {
        // Start values are the opposite extremes, so the first point overrides all four. With an
        // empty list they survive, and the constructor's latitude check then sees -85.3 >= 85.3 as
        // false.
        double south = 85.3;
        double west = 180.0;
        double north = -85.3;
        double east = -180.0;
        for (LatLng t : coordinates) {
            double latitude = t.getLatitude();
            // Latitudes are clamped to -85.3..85.3 and longitudes to -180..180 before they can
            // widen the box, e.g. a latitude of 89 counts as 85.3.
            if (latitude < -85.3) {
                latitude = -85.3;
            } else if (latitude > 85.3) {
                latitude = 85.3;
            }
            double longitude = t.getLongitude();
            if (longitude < -180.0) {
                longitude = -180.0;
            } else if (longitude > 180.0) {
                longitude = 180.0;
            }
            north = Math.max(latitude, north);
            south = Math.min(latitude, south);
            west = Math.min(longitude, west);
            east = Math.max(longitude, east);
        }
        // North and west form the top-left corner, south and east the bottom-right, matching the
        // constructor's ordering checks.
        return new BoundingBox(new LatLng(north, west), new LatLng(south, east));
    }

    /**
     * Rounds to precision decimals toward positive infinity: positive values use UP (away from
     * zero) and others use DOWN, so at precision 1, 10.55 gives 10.6 and -10.55 gives -10.5.
     */
    public double roundAwayFromZero(int precision, double value) {
        BigDecimal bigD = BigDecimal.valueOf(value);
        RoundingMode roundingMode = value > 0 ? RoundingMode.UP : RoundingMode.DOWN;
        bigD = bigD.setScale(precision, roundingMode);
        return bigD.doubleValue();
    }

    /**
     * Mirror of the method above, rounding toward negative infinity: at precision 1, 10.55 gives
     * 10.5 and -10.55 gives -10.6.
     */
    public double roundTowardZero(int precision, double value) {
        BigDecimal bigD = BigDecimal.valueOf(value);
        RoundingMode roundingMode = value > 0 ? RoundingMode.DOWN : RoundingMode.UP;
        bigD = bigD.setScale(precision, roundingMode);
        return bigD.doubleValue();
    }

    public boolean contains(LatLng coordinate) {
        double pointLatitude = coordinate.getLatitude();
        double pointLongitude = coordinate.getLongitude();
        // Edges are inclusive, so a point lying exactly on a corner's latitude or longitude counts
        // as inside.
        return (pointLatitude <= topLeft.getLatitude() &&
            pointLatitude >= bottomRight.getLatitude() &&
            pointLongitude >= topLeft.getLongitude() &&
            pointLongitude <= bottomRight.getLongitude());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoundingBox that = (BoundingBox) o;
        return Preconditions.isEqual(getTopLeft(), that.getTopLeft()) &&
            Preconditions.isEqual(getBottomRight(), that.getBottomRight());
    }

    public LatLng getBottomRight() {
        return bottomRight;
    }

    public LatLng getCenter() {
        double longitude = (bottomRight.getLongitude() + topLeft.getLongitude()) / 2;
        double latitude = (topLeft.getLatitude() + bottomRight.getLatitude()) / 2;
        return new LatLng(latitude, longitude);
    }

    public LatLng getTopLeft() {
        return topLeft;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getTopLeft(), getBottomRight()});
    }

    /**
     * Moves the north and east edges up and the south and west edges down to the given decimals,
     * so the result contains this box; e.g. top-left (52.371, 4.891) at 2 decimals becomes (52.38,
     * 4.89).
     */
    public BoundingBox roundUp(int decimals) {
        LatLng enlargedTopLeft = new LatLng(
            roundAwayFromZero(decimals, getTopLeft().getLatitude()),
            roundTowardZero(decimals, getTopLeft().getLongitude())
        );
        LatLng enlargedBottomRight = new LatLng(
            roundTowardZero(decimals, getBottomRight().getLatitude()),
            roundAwayFromZero(decimals, getBottomRight().getLongitude())
        );
        return new BoundingBox(enlargedTopLeft, enlargedBottomRight);
    }

    @Override
    public String toString() {

        return getClass().getSimpleName() + "{topLeft=" + topLeft + ", bottomRight=" + bottomRight + "}";
    }

    private static final long serialVersionUID = 536231366919705856L;

    @Keep
    private final LatLng topLeft;

    @Keep
    private final LatLng bottomRight;

    /**
     * Instantiates bounding box from given top left and bottom right coordinates.
     *
     * @param topLeft     BoundingBox top left pair
     * @param bottomRight BoundingBox bottom right pair
     */
    public BoundingBox(LatLng topLeft, LatLng bottomRight) {
        Preconditions.requireTrue(topLeft.getLatitude() >= bottomRight.getLatitude(),
            "top left coordinate should have latitude position >= then bottom right coordinate");
        Preconditions.requireTrue(topLeft.getLongitude() <= bottomRight.getLongitude(),
            "top left coordinate should have lower longitude position <= then bottom right coordinate");

        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Checks whether BoundingBox contains another boungdingBox
     *
     * @param boundingBox BoundingBox to check
     * @return If the provided boundingBox is contained withing the outer boundingBox
     */
    public boolean contains(BoundingBox boundingBox) {
        // A box counts as contained when both its corners pass the inclusive point test, which is
        // enough for two such rectangles.
        return contains(boundingBox.getTopLeft()) && contains(boundingBox.getBottomRight());
    }
}
