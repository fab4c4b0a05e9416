/*
 * Sets up the event map each time its style finishes loading. It registers a click listener and
 * draws marker bitmaps for five categories, in plain and selected forms. It then adds a clustered
 * GeoJSON source built from the fragment's features and stacks three layers on that source:
 * single-point icons, cluster circles and cluster counts. Last it enables the location component,
 * adds a camera-idle listener and sets hasSetListener on the view model. The image names
 * registered with addImage must equal the names listed for icon-image, and all three layers refer
 * to the source id "source_id", so these strings have to change together.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView

import com.frendee.lavevent.R
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import androidx.core.content.ContextCompat

/**
 * Once the map style is loaded, registers the marker images and adds the clustered event
 * source with its marker, cluster and count layers.
 */
	class vw0(
	private val mapBoxMap: MapboxMap,
		private val fragment: MapFragment
    ) : Style.OnStyleLoaded {

        /**
         * Each call adds another click listener and another camera-idle listener to the same map.
         */
        override fun onStyleLoaded(style: Style) {
            val styleSetup = dt0(fragment.mapView, mapBoxMap, style)
            // Only RuntimeException is caught, so a failed setup still lets the markers and layers
            // below be added, while other exceptions propagate.
            try {
                styleSetup.setup()
            } catch (e: RuntimeException) {
                // Errors of this step are ignored
            }
            mapBoxMap.addOnMapClickListener(
                UnclusteredPointClickListener(
                    mapBoxMap,
                    fragment
                )
            )
            // Zero duration and zero delay make style changes appear at once instead of animating.
            style.setTransition(TransitionOptions(0L, 0L, false))
            // The !! throws if the fragment has no context, for example when it is detached.
            val inflater = fragment.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // One inflated view is reused for all five plain markers: each step sets both images
            // and then renders the view's current state to a bitmap, so the image must be set
            // before each capture.
            val unselectedView = inflater.inflate(R.layout.layout_unselected_marker, null)
            val marker = unselectedView.findViewById<AppCompatImageView>(R.id.ivMarker)
            val markerIcon = unselectedView.findViewById<AppCompatImageView>(R.id.ivMarkerIc)


            marker.setImageResource(R.drawable.ic_marker_travel)
            markerIcon.setImageResource(R.drawable.ic_airplane)
            // The !! throws if no bitmap is produced, which stops the rest of the style setup.
            style.addImage("travel",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), unselectedView)!!)

            marker.setImageResource(R.drawable.ic_marker_club)
            markerIcon.setImageResource(R.drawable.ic_cocktail)
            style.addImage("club",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), unselectedView)!!)

            marker.setImageResource(R.drawable.ic_marker_entertainment)
            markerIcon.setImageResource(R.drawable.ic_theatre_masks)
            style.addImage("entertainment",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), unselectedView)!!)

            marker.setImageResource(R.drawable.ic_marker_move)
            markerIcon.setImageResource(R.drawable.ic_run)
            style.addImage("move",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), unselectedView)!!)

            marker.setImageResource(R.drawable.ic_marker_shopping)
            markerIcon.setImageResource(R.drawable.ic_shopping_purse_icon)
            style.addImage("shopping",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), unselectedView)!!)


            // The selected markers use the same pattern on a separate inflated view with a
            // different background.
            val selectedInflater = fragment.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val selectedView = selectedInflater.inflate(R.layout.layout_selected_marker, null)
            val selectedMarker = selectedView.findViewById<AppCompatImageView>(R.id.ivMarkerBg)
            val selectedIcon = selectedView.findViewById<AppCompatImageView>(R.id.ivMarkerIcon)

            selectedMarker.setImageResource(R.drawable.bg_travel_selected)
            selectedIcon.setImageResource(R.drawable.ic_airplane)
            style.addImage("select_travel",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), selectedView)!!)

            selectedMarker.setImageResource(R.drawable.bg_club_selected)
            selectedIcon.setImageResource(R.drawable.ic_cocktail)
            style.addImage("select_club",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), selectedView)!!)

            selectedMarker.setImageResource(R.drawable.bg_entertainment_selected)
            selectedIcon.setImageResource(R.drawable.ic_theatre_masks)
            style.addImage("select_entertainment",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), selectedView)!!)

            selectedMarker.setImageResource(R.drawable.bg_move_selected)
            selectedIcon.setImageResource(R.drawable.ic_run)
            style.addImage("select_move",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), selectedView)!!)

            selectedMarker.setImageResource(R.drawable.bg_shopping_selected)
            selectedIcon.setImageResource(R.drawable.ic_shopping_purse_icon)
            style.addImage("select_shopping",MarkerBitmapFactory.getBitmapFromView(fragment.requireActivity(), selectedView)!!)

            val geoJsonOptions = ef0()
            // Points within 50 pixels of each other merge into clusters up to zoom 14; above that
            // zoom every point is drawn on its own.
            geoJsonOptions.put("cluster", true)
            geoJsonOptions.put("clusterMaxZoom", 14)
            geoJsonOptions.put("clusterRadius", 50)
            val geoJsonSource = GeoJsonSource(
                "source_id",
                FeatureCollection.fromFeatures(fragment.features),
                geoJsonOptions
            )
            style.addSource(geoJsonSource)
            val unclusteredPointLayer = SymbolLayer("unclustered-points", "source_id")
            // "as Any" builds a literal expression instead of a property lookup
            unclusteredPointLayer.setProperties(
                rq0(
                    "icon-image",
                    o60.d(
                        o60.b("icon_property"),
                        o60.b("my" as Any),
                        o60.f("entertainment", "entertainment"),
                        o60.f("club", "club"),
                        o60.f("move", "move"),
                        o60.f("shopping", "shopping"),
                        o60.f("travel", "travel"),
                        o60.f("select_entertainment", "select_entertainment"),
                        o60.f("select_club", "select_club"),
                        o60.f("select_move", "select_move"),
                        o60.f("select_shopping", "select_shopping"),
                        o60.f("select_travel", "select_travel"),
                        o60.f("select_my", "select_my")
                    )
                ),
                rq0("icon-allow-overlap", true)
            )
            // Only features carrying icon_property get an icon, which leaves out the cluster
            // features, since they are matched by point_count below.
            unclusteredPointLayer.setFilter(o60("has", o60.b("icon_property" as Any)))
            style.addLayer(unclusteredPointLayer)
            // Cluster circles use a fixed radius of 18 in the accent color, whatever the cluster
            // size.
            val circLayer = CircleLayer("cluster", "source_id")
            circLayer.setProperties(
                na1("circle-color", wm.a(ContextCompat.getColor(fragment.requireContext(),
                    R.color.colorAccent))
                ), na1("circle-radius",
                    18f
                )
            )
            circLayer.setFilter(o60("has", o60.b("point_count" as Any)))
            style.addLayer(circLayer)
            // Added after the circle layer so that each count is drawn on top of its circle;
            // ignoring placement and allowing overlap keeps every count visible.
            val symbolLayer = SymbolLayer("count", "source_id")
            symbolLayer.setProperties(
                rq0("text-field", o60("to-string", o60.b("point_count"))),
                rq0("text-size", 12f),
                na1("text-color", wm.a(Color.WHITE)),
                rq0("text-ignore-placement", true),
                rq0("text-allow-overlap", true)
            )
            style.addLayer(symbolLayer)

            fragment.enableLocationComponent(false)

            val camLis = CameraIdleListener(mapBoxMap, fragment)
            mapBoxMap.addOnCameraIdleListener(camLis)
            // Set last, after the camera-idle listener has been added.
            fragment.exploreViewModel.hasSetListener = true
        }
    }
