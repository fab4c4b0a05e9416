/*
 * Texture-backed surface renderer bound to a MapView: when the GL surface is created, it posts a
 * task built from the map view and then runs the base setup.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;
import android.view.TextureView;

import com.mapbox.mapboxsdk.maps.MapView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class MapViewSurfaceHandler extends TextureSurfaceRenderer {
    public final MapView mapView;

    public MapViewSurfaceHandler(MapView mapView, Context context, TextureView textureView,
                                 String option, boolean flag) {
        super(context, textureView, option, flag);
        this.mapView = mapView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Posting queues the task on the view's message queue instead of running it inside this
        // callback.
        mapView.post(new com.mapbox.mapboxsdk.maps.l(mapView));
        super.onSurfaceCreated(gl10, eglConfig);
    }
}
