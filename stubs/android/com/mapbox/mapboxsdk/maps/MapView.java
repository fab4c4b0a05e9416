// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// MapView: a plain FrameLayout that makes its MapboxMap once attached, passes taps and drags to it,
// and keeps the lifecycle flags and lists that MapFragment reads by their short names.
package com.mapbox.mapboxsdk.maps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    /** The map; null until the view is attached and l has run. */
    public MapboxMap o;
    /** What the lifecycle calls go on to; null, as nothing renders. */
    public Renderer s;
    /** The attribution dialog's owner; null, as the stand-in shows none. */
    public AttributionListener q;
    public final Gestures z = new Gestures();
    public final MapCallbacks b = new MapCallbacks();
    /** The saved state handed over by the fragment. */
    public Bundle B;
    /** Started: set by the fragment's onStart, cleared by its onStop. */
    public boolean C;
    boolean destroyed;
    private final GestureDetector detector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return o != null;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return o != null && z.click(o.c.fromScreenLocation(new PointF(event.getX(), event.getY())));
            }

            @Override
            public void onLongPress(MotionEvent event) {
                if (o != null) z.longClick(o.c.fromScreenLocation(new PointF(event.getX(), event.getY())));
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float dx, float dy) {
                if (o == null) return false;
                o.scrollBy(dx, dy);
                z.scrolling = true;
                return true;
            }
        });
        // Runs once the view is attached, as the map needs a surface.
        post(new l(this));
    }

    /** Hands the map to the callback on the main looper, at once if ready, else when it is made. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (o == null) {
            b.a.add(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(o));
        }
    }

    /** onDestroy: callbacks still waiting for the map are dropped, and no map is made after. */
    public void e() {
        destroyed = true;
        b.a.clear();
    }

    /** onLowMemory: nothing is cached beyond the style's own images. */
    public void f() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && z.scrolling && o != null) {
            z.scrolling = false;
            o.cameraIdle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** The map's gesture listener: this$0 is the view it belongs to. */
    public static final class c {
        public final MapView this$0;

        c(MapView view) {
            this$0 = view;
        }
    }

    public interface Renderer {
        void onStart();

        void onStop();

        void onResume();

        void onPause();
    }

    public static final class AttributionListener {
        public AttributionManager a;
    }

    public static final class AttributionManager {
        public Dialog e;
    }

    /** Map click (f) and long click (g) listeners, called in order until one returns true. */
    public static final class Gestures {
        public final List<MapboxMap.OnMapClickListener> f = new ArrayList<>();
        public final List<MapboxMap.OnMapLongClickListener> g = new ArrayList<>();
        boolean scrolling;

        /** Stops the gesture in progress, so no camera idle follows it. */
        public void a() {
            scrolling = false;
        }

        boolean click(LatLng point) {
            for (MapboxMap.OnMapClickListener listener : new ArrayList<>(f)) {
                if (listener.onMapClick(point)) return true;
            }
            return false;
        }

        void longClick(LatLng point) {
            for (MapboxMap.OnMapLongClickListener listener : new ArrayList<>(g)) {
                if (listener.onMapLongClick(point)) return;
            }
        }
    }

    /** a: the callbacks waiting for the map. */
    public static final class MapCallbacks {
        public final List<OnMapReadyCallback> a = new ArrayList<>();
    }
}
