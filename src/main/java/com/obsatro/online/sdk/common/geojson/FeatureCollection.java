/*
 * Holds a mutable list of GeoJSON features, filled through addFeature, the list constructor or the
 * builder. getFeatures exposes the list through ImmutableList.copyOf, and accept hands the object
 * to the visitor's visit method.
 */
package com.obsatro.online.sdk.common.geojson;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.SerializedField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FeatureCollection object is a collection of {@link Feature}.
 */
public class FeatureCollection extends GeoJsonObject implements Serializable {

    private static final long serialVersionUID = -6693846097300903625L;

    /**
     * Starts as an empty ArrayList, so addFeature works right after the no-argument constructor.
     */
    @Keep
    @SerializedField
    private List<Feature> features = new ArrayList<>();

    public static FeatureCollectionBuilder builder() {
        return new FeatureCollectionBuilder();
    }

    @Keep
    public void addFeature(Feature feature) {
        features.add(feature);
    }

    /**
     * Each call goes through ImmutableList.copyOf on the stored list instead of returning the
     * field itself.
     */
    public ImmutableList<Feature> getFeatures() {
        return ImmutableList.copyOf(features);
    }

    @Override
    public void accept(GeoJsonObjectVisitor visitor) {
        visitor.visit(this);
    }

    public FeatureCollection() {
    }

    /**
     * Stores the given list reference as is, so later addFeature calls add to that same list
     * object.
     */
    public FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    @Keep
    public static class FeatureCollectionBuilder {

        private List<Feature> features;

        /**
         * If features(...) was never called, the collection is built holding a new empty list.
         */
        public FeatureCollection build() {
            return new FeatureCollection(features != null ? features : new ArrayList<>());
        }

        public FeatureCollectionBuilder features(List<Feature> features) {
            this.features = features;
            return this;
        }

        @Override
        public String toString() {
            return "FeatureCollection.FeatureCollectionBuilder(features=" + this.features + ")";
        }
    }
}
