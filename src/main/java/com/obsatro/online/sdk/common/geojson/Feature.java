package com.obsatro.online.sdk.common.geojson;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.geojson.geometry.Geometry;
import com.obsatro.online.sdk.common.internal.Optional;
import com.obsatro.online.sdk.common.internal.SerializedField;
import com.obsatro.online.sdk.common.util.Visitable;

import java.io.Serializable;

/**
 * Feature object is a core class of {@link GeoJsonObject} type, where
 * {@link Properties} value is represented as a text string in JSON format and
 * geometry object contained in a feature is defined as {@link Geometry}.
 */
public class Feature extends GeoJsonObject implements Visitable<GeoJsonObjectVisitor>, Serializable {

    private static final long serialVersionUID = -1587523468036717970L;

    @Keep
    private Optional<Properties> properties;

    @Keep
    @SerializedField
    private Optional<Geometry> geometry;

    @Keep
    private Optional<String> id;

    public static FeatureBuilder builder() {
        return new FeatureBuilder();
    }

    /**
     * Leaves all three fields null, so the getters return null rather than an empty Optional until
     * a setter or the full constructor runs.
     */
    public Feature() {
    }

    /**
     * Get a {@link Geometry} object hold by {@link Feature}.
     *
     * @return Optional contains geometry, or none if not present
     */
    public Optional<Geometry> getGeometry() {
        return geometry;
    }

    /**
     * Identifier of {@link Feature}.
     *
     * @return Optional contains id, or none if not present
     */
    public Optional<String> getId() {
        return id;
    }

    /**
     * Get properties stored at {@link Feature}.
     *
     * @return Optional contains properties, or none if not present
     */
    public Optional<Properties> getProperties() {
        return properties;
    }

    @Keep
    public void setGeometry(Geometry geometry) {
        this.geometry = Optional.fromNullable(geometry);
    }

    @Keep
    public void setId(String id) {
        this.id = Optional.fromNullable(id);
    }

    @Keep
    public void setProperties(String jsonProperties) {
        // The wrapped Properties object is never null, even when jsonProperties is null. A missing
        // JSON only shows through Properties.getProperties().
        this.properties = Optional.fromNullable(new Properties(jsonProperties));
    }

    public Feature(Optional<Properties> properties, Optional<Geometry> geometry, Optional<String> id) {
        this.properties = properties;
        this.geometry = geometry;
        this.id = id;
    }

    @Override
    public void accept(GeoJsonObjectVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Fields that are never set reach the constructor as null, not as empty Optionals.
     */
    @Keep
    public static class FeatureBuilder {

        private Optional<Properties> properties;

        private Optional<Geometry> geometry;

        private Optional<String> id;

        public Feature build() {
            return new Feature(properties, geometry, id);
        }

        public FeatureBuilder properties(Optional<Properties> properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Only geometry is wrapped here. properties and id must already be passed in as Optionals.
         */
        public FeatureBuilder geometry(com.obsatro.online.sdk.common.geojson.geometry.Geometry geometry) {
            this.geometry = Optional.fromNullable(geometry);
            return this;
        }

        public FeatureBuilder id(Optional<String> id) {
            this.id = id;
            return this;
        }

        @Override
        public String toString() {
            return "Feature.FeatureBuilder(properties=" + this.properties + ", geometry=" + this.geometry + ", id=" + this.id + ")";
        }
    }
}
