// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Style: keeps the images, sources and layers added to it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.TransitionOptions;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Style {
    /** Fully loaded, and still the map's current style. */
    public boolean f;
    final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private TransitionOptions transition;

    Style() {
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void addImage(String id, Bitmap image) {
        images.put(id, image);
    }

    /** sdf (a single-colour image to tint) changes nothing here. */
    public void addImage(String id, Bitmap image, boolean sdf) {
        images.put(id, image);
    }

    public void setTransition(TransitionOptions transition) {
        this.transition = transition;
    }

    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /** The source with this id, or null. */
    public Source j(String id) {
        return sources.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
