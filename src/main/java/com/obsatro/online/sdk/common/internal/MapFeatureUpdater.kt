/*
 * Rebuilds the map fragment's marker features from a list of activities and then publishes them
 * with updateMarkerSource. The fragment's features list is cleared and refilled in place, and the
 * new list is stored as activityFilterList. The current user's own activity gets a pink "my"
 * marker, whose images are rendered once per map style. Every other activity gets an icon id
 * chosen by its category. Activities that share exact coordinate strings are nudged apart so that
 * their markers do not stack.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import com.frendee.lavevent.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import kotlinx.android.synthetic.main.layout_selected_marker.view.*
import kotlinx.android.synthetic.main.layout_unselected_marker.view.*
import androidx.core.content.ContextCompat

class MapFeatureUpdater(private val mapFragment: MapFragment) : (List<ActivityFilterData>) -> Unit {

    override fun invoke(list: List<ActivityFilterData>) {

        // The list is cleared and refilled in place and is published only after the loop, so the
        // clear must come first and updateMarkerSource must come last.
        val featureList = mapFragment.features
        featureList.clear()

        mapFragment.preferenceDataHelper = PreferenceDataHelper.getInstance(mapFragment.requireContext())!!
        val user = mapFragment.preferenceDataHelper.getUserData()
        // If no user is stored, userId is null, and every activity whose userSeqId is also null is
        // treated as the user's own.
        val userId = user?.userSeqID

        // The same objects are stored here and then shifted below, so the fragment's stored list
        // also carries the changed coordinates.
        mapFragment.activityFilterList = list

        // Counts the user's own activities that have already been given a feature.
        var myLocationAdded = 0

        list.forEach { data ->
            if (data.userSeqId == userId) {
                // The bitmap is built only when the style lacks the "my" image, so repeated
                // updates on the same style skip inflating and rendering the view.
                if (mapFragment.mapboxMap?.style?.getImage("my") == null) {
                    val markerView = (mapFragment.context!!.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        R.layout.layout_unselected_marker,
                        null
                    )
                    markerView.tvMy1.visible()
                    markerView.ivMarkerIc.invisible()
                    markerView.ivMarker.setColorFilter(ContextCompat.getColor(mapFragment.requireContext(),
                        R.color.pink
                    ), PorterDuff.Mode.SRC_IN)

                    val bitmap: Bitmap? = MarkerBitmapFactory.getBitmapFromView(
                        mapFragment.activity,
                        markerView
                    )
                    // The !! throws if MarkerBitmapFactory returns no bitmap.
                    mapFragment.mapboxMap?.style?.addImage("my", bitmap!!, false)
                }

                // This is the selected-state variant of the pink marker, registered as "select_my"
                // under the same once-per-style check.
                if (mapFragment.mapboxMap?.style?.getImage("select_my") == null) {
                    val markerView = (mapFragment.context!!.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        R.layout.layout_selected_marker,
                        null
                    )
                    markerView.tvMy.visible()
                    markerView.ivMarkerIcon.invisible()
                    markerView.ivMarkerBg.setColorFilter(ContextCompat.getColor(mapFragment.requireContext(),
                        R.color.pink
                    ), PorterDuff.Mode.SRC_IN)

                    val selectedBitmap: Bitmap? = MarkerBitmapFactory.getBitmapFromView(
                        mapFragment.activity,
                        markerView
                    )
                    mapFragment.mapboxMap?.style?.addImage(
                        "select_my",
                        selectedBitmap!!,
                        false
                    )
                }

                // The first own activity raises the counter to 1 and is drawn. Every later own
                // activity hits this return and gets no feature, so at most one "my" marker
                // appears.
                if (myLocationAdded == 1) {
                    return@forEach
                }
                myLocationAdded++
            }

            // The scan includes data itself, so the list always has at least one entry, and a size
            // above 1 means another activity has the same exact lat and long strings.
            val dataList = arrayListOf<ActivityFilterData>()
            list.forEach dupForEach@{ dupData ->
                if (dupData.lat == data.lat && dupData.long == data.long) {
                    dataList.add(dupData)
                }
            }

            // Markers at identical coordinates are shifted slightly so they do not overlap
            if (dataList.size > 1) {
                // An offset between 50/1e6 and 100/1e6 degrees is added, for example a lat of 40.0
                // becomes a value from 40.00005 up to 40.0001. The shifted item no longer matches
                // the items after it, so with three items A, B and C at one spot, A and B move and
                // C stays put.
                data.lat?.toDouble()?.let {
                    data.lat = (it + kotlin.random.Random.nextDouble(50.0, 100.0) / 1000000).toString()
                }

                data.long?.toDouble()?.let {
                    data.long = (it + kotlin.random.Random.nextDouble(50.0, 100.0) / 1000000).toString()
                }
            }

            // Point.fromLngLat takes longitude first, and a null coordinate falls back to 0.0.
            val singleFeature = Feature.fromGeometry(
                Point.fromLngLat(
                    data.long?.toDouble() ?: 0.0,
                    data.lat?.toDouble() ?: 0.0
                )
            )
            if (data.userSeqId == userId) {
                singleFeature.addStringProperty(
                    "icon_property",
                    "my"
                )
            } else {
                // Names the style image for the marker; a null or unrecognised category uses
                // "travel".
                val iconId = when (data.categoryName) {
                    "Food" -> "club"
                    "Entertainment" -> "entertainment"
                    "Exercise" -> "move"
                    "Shop" -> "shopping"
                    else -> "travel"
                }

                singleFeature.addStringProperty(
                    "icon_property",
                    iconId
                )
            }
            // Stores the activity id on the feature so that a tapped marker can be traced back to
            // its activity.
            singleFeature.addStringProperty(
                "id_activity",
                data.activitySeqId
            )

            featureList.add(singleFeature)
        }

        mapFragment.updateMarkerSource()
    }


}
