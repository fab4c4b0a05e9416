package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.search.data.geometry.query.CircleGeometry;
import com.obsatro.online.sdk.search.data.geometry.query.PolygonGeometry;

import java.io.Serializable;

/**
 * The class represents a search geometry, either a circle or a polygon.
 */
public class Geometry implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = -4586995019266600463L;
    /**
     * Each constructor sets exactly one of these two fields and leaves the other null; neither
     * constructor checks its argument, so passing null leaves both null.
     */
    private final CircleGeometry circle;
    private final PolygonGeometry polygon;

    /**
     * @param polygon Polygon representing the search area.
     */
    public Geometry(PolygonGeometry polygon) {
        this.polygon = polygon;
        circle = null;
    }

    /**
     * @return Circle geometry, or null if this geometry is a polygon.
     */
    public CircleGeometry getCircle() {
        return circle;
    }

    /**
     * @return Polygon geometry, or null if this geometry is a circle.
     */
    public PolygonGeometry getPolygon() {
        return polygon;
    }

    /**
     * @param circle Circle representing the search area.
     */
    public Geometry(CircleGeometry circle) {
        this.circle = circle;
        polygon = null;
    }

}
