/*
 * Shows nearby activities as markers on a map inside a parent ExploreFragment, runs the map view
 * through the fragment's lifecycle by hand, and turns on the user-location overlay once location
 * permission is granted. The permission flow goes from requestLocationPermission, possibly through
 * onRequestPermissionsResult, into enableMapLocation, which hands the map to a MapReadyListener.
 * enableLocationComponent reads location style attributes, builds and checks component options,
 * activates the component and publishes the last known location to exploreViewModel. The features
 * list is the shared marker state: showMarkerDetail and deselectMarker switch each feature's
 * icon_property between a plain and a select_ value, and updateMarkerSource publishes the whole
 * list and reopens the card for selectedFeature.
 */
package com.obsatro.online.sdk.common.internal

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.storage.FileSource
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.filter.ActivityFilterData

import kotlinx.android.synthetic.main.fragment_map.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

import timber.log.Timber

class MapFragment : BaseFragment2(), ExploreFragment.MapFilterListListener {

    companion object {
        /**
         * Request code passed to requestPermissions in requestLocationPermission;
         * onRequestPermissionsResult acts only on results that carry this same code.
         */
        private const val PERMISSION = 123
    }

    lateinit var preferenceDataHelper: PreferenceDataHelper

    /**
     * Lookup table for showMarkerDetail, matched on activitySeqId against a feature's id_activity.
     * As a lateinit it must be assigned before the first marker detail is shown, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityFilterList: List<ActivityFilterData>

    /**
     * Marker whose detail card is open. updateMarkerSource reopens the card for it after every
     * publish, deselectMarker resets it to null, and dismissMarkerDetail copies it to the parent
     * fragment.
     */
    var selectedFeature: Feature? = null

    /**
     * Koin's viewModel() scopes this model to this fragment, while the sharedViewModel()
     * properties below are scoped to the host activity and so shared with its other fragments.
     */
    val exploreViewModel: NearbySearchViewModel by viewModel()

    private val balloonViewModel: ExploreViewModel by sharedViewModel()

    private val locationViewModel: ActivityListViewModel by sharedViewModel()

    private val routeViewModel: MapViewModel by sharedViewModel()

    lateinit var mapView: MapView
    /**
     * Every read goes through a safe call, so marker and location calls made while it is still
     * null do nothing instead of failing.
     */
    var mapboxMap: com.mapbox.mapboxsdk.maps.m? = null
    /**
     * Set by showMarkerDetail from the tapped feature's id_activity, before that id is looked up.
     */
    var activityId = ""
    /**
     * Marker features for the map source. Entries are edited in place and the whole list is
     * republished by updateMarkerSource; applyFilters empties it when it receives a null list.
     */
    val features = arrayListOf<Feature>()


    /**
     * Without location permission only refreshSignal is set. With permission, it does nothing when
     * the map's location component or the value from mapboxMap.e() is null. Otherwise it activates
     * the component and passes fromLocationCallback unchanged to exploreViewModel.updateLocation.
     */
    fun enableLocationComponent(fromLocationCallback: Boolean) {
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            val locationComponent = mapboxMap?.j
            locationComponent?.let {
                val context = requireContext()
                mapboxMap?.e()?.let { style ->
                    val activationOptions = LocationActivationOptions(context, style)
                    val activationContext = activationOptions.context
                        ?: throw NullPointerException("Context in LocationComponentActivationOptions is null.")
                    val activationStyle = activationOptions.style
                        ?: throw NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.")
                    // These three checks throw before any component state changes, so a failed
                    // call leaves the location component as it was.
                    if (!activationStyle.f) {
                        throw IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.")
                    }

                    // Read the location component options from the mapbox style attributes
                    val attributes = activationContext.obtainStyledAttributes(
                        R.style.mapbox_LocationComponent,
                        LocationLayerSupport.componentAttrs
                    )
                    // Defaults of true and 30000 ms; each is replaced below only when its
                    // attribute is present.
                    var enableStaleState: Boolean? = true
                    var staleStateTimeout: Long? = 30000L
                    // Drawable reads fall back to -1 when the attribute is absent. Tint colours
                    // become null when absent, so a missing tint cannot be confused with any
                    // colour value.
                    val foregroundDrawable: Int? = attributes.getResourceId(12, -1)
                    val foregroundTintColor: Int? = if (attributes.hasValue(15)) attributes.getColor(15, -1) else null
                    val backgroundDrawable: Int? = attributes.getResourceId(3, -1)
                    val backgroundTintColor: Int? = if (attributes.hasValue(6)) attributes.getColor(6, -1) else null
                    val foregroundDrawableStale: Int? = attributes.getResourceId(13, -1)
                    val foregroundStaleTintColor: Int? = if (attributes.hasValue(14)) attributes.getColor(14, -1) else null
                    val backgroundDrawableStale: Int? = attributes.getResourceId(4, -1)
                    val backgroundStaleTintColor: Int? = if (attributes.hasValue(5)) attributes.getColor(5, -1) else null
                    val bearingDrawable: Int? = attributes.getResourceId(7, -1)
                    val bearingTintColor: Int? = if (attributes.hasValue(8)) attributes.getColor(8, -1) else null
                    if (attributes.hasValue(11)) {
                        enableStaleState = attributes.getBoolean(11, true)
                    }
                    if (attributes.hasValue(32)) {
                        // The attribute is read as an int and widened, e.g. 45000 becomes 45000L.
                        staleStateTimeout = attributes.getInteger(32, 30000).toLong()
                    }
                    val gpsDrawable: Int? = attributes.getResourceId(16, -1)
                    val elevation: Float? = attributes.getDimension(10, 0.0f)
                    val accuracyColor: Int? = attributes.getColor(2, -1)
                    val accuracyAlpha: Float? = attributes.getFloat(0, 0.15f)
                    val trackingGesturesManagement: Boolean? = attributes.getBoolean(34, false)
                    val trackingInitialMoveThreshold: Float? = attributes.getDimension(
                        35,
                        activationContext.resources.getDimension(R.dimen.mapbox_locationComponentTrackingInitialMoveThreshold)
                    )
                    val trackingMultiFingerMoveThreshold: Float? = attributes.getDimension(
                        36,
                        activationContext.resources.getDimension(R.dimen.mapbox_locationComponentTrackingMultiFingerMoveThreshold)
                    )
                    // Element order, not attribute index order, is what componentMap.j receives
                    // later: element 0 comes from index 18, element 1 from 20, element 2 from 19
                    // and element 3 from 17.
                    val padding = intArrayOf(
                        attributes.getInt(18, 0), attributes.getInt(20, 0),
                        attributes.getInt(19, 0), attributes.getInt(17, 0)
                    )
                    // Each is null when its attribute is absent; the check after the options are
                    // built rejects the case where both are set.
                    val layerAbove: String? = attributes.getString(21)
                    val layerBelow: String? = attributes.getString(22)
                    val minZoomIconScale: Float? = attributes.getFloat(24, 0.6f)
                    val maxZoomIconScale: Float? = attributes.getFloat(23, 1.0f)
                    val trackingAnimationDurationMultiplier: Float? = attributes.getFloat(33, 1.1f)
                    val compassAnimationEnabled: Boolean? = attributes.getBoolean(9, true)
                    val accuracyAnimationEnabled: Boolean? = attributes.getBoolean(1, true)
                    val pulseEnabled = attributes.getBoolean(28, false)
                    val pulseFadeEnabled = attributes.getBoolean(29, true)
                    // An absent pulse colour becomes 0 rather than the -1 fallback used by the
                    // other colour reads.
                    val pulseColor = if (attributes.hasValue(26)) attributes.getColor(26, -1) else 0
                    val pulseSingleDuration = attributes.getFloat(27, 2300.0f)
                    val pulseMaxRadius = attributes.getFloat(31, 35.0f)
                    val pulseAlpha = attributes.getFloat(25, 1.0f)
                    // A TypedArray must not be read after recycle, so every attribute read has to
                    // come before this line.
                    attributes.recycle()

                    // Builds a space-prefixed list of names, e.g. if only gpsDrawable were null
                    // the message would read "Missing required properties: gpsDrawable".
                    var missingProperties = if (accuracyAlpha == null) " accuracyAlpha" else ""
                    if (accuracyColor == null) missingProperties += " accuracyColor"
                    if (backgroundDrawableStale == null) missingProperties += " backgroundDrawableStale"
                    if (foregroundDrawableStale == null) missingProperties += " foregroundDrawableStale"
                    if (gpsDrawable == null) missingProperties += " gpsDrawable"
                    if (foregroundDrawable == null) missingProperties += " foregroundDrawable"
                    if (backgroundDrawable == null) missingProperties += " backgroundDrawable"
                    if (bearingDrawable == null) missingProperties += " bearingDrawable"
                    if (elevation == null) missingProperties += " elevation"
                    if (enableStaleState == null) missingProperties += " enableStaleState"
                    if (staleStateTimeout == null) missingProperties += " staleStateTimeout"
                    if (maxZoomIconScale == null) missingProperties += " maxZoomIconScale"
                    if (minZoomIconScale == null) missingProperties += " minZoomIconScale"
                    if (trackingGesturesManagement == null) missingProperties += " trackingGesturesManagement"
                    if (trackingInitialMoveThreshold == null) missingProperties += " trackingInitialMoveThreshold"
                    if (trackingMultiFingerMoveThreshold == null) missingProperties += " trackingMultiFingerMoveThreshold"
                    if (trackingAnimationDurationMultiplier == null) missingProperties += " trackingAnimationDurationMultiplier"
                    if (missingProperties.isNotEmpty()) {
                        throw IllegalStateException("Missing required properties:$missingProperties")
                    }

                    // Arguments are positional, so their order must match the UserLocationOptions
                    // constructor. The !! assertions rely on the missing-property check that runs
                    // just before.
                    val componentOptions = UserLocationOptions(
                        accuracyAlpha!!, accuracyColor!!, backgroundDrawableStale!!, null,
                        foregroundDrawableStale!!, null, gpsDrawable!!, null,
                        foregroundDrawable!!, null, backgroundDrawable!!, null, bearingDrawable!!, null,
                        bearingTintColor, foregroundTintColor, backgroundTintColor,
                        foregroundStaleTintColor, backgroundStaleTintColor, elevation!!,
                        enableStaleState!!, staleStateTimeout!!, padding, maxZoomIconScale!!,
                        minZoomIconScale!!, trackingGesturesManagement!!, trackingInitialMoveThreshold!!,
                        trackingMultiFingerMoveThreshold!!, null, layerAbove, layerBelow,
                        trackingAnimationDurationMultiplier!!, compassAnimationEnabled!!,
                        accuracyAnimationEnabled!!, pulseEnabled, pulseFadeEnabled, pulseColor,
                        pulseSingleDuration, pulseMaxRadius, pulseAlpha, null
                    )
                    // The accuracy alpha must lie in 0.0 to 1.0, with both ends allowed; the
                    // default of 0.15 passes.
                    val alpha = componentOptions.accuracyAlpha
                    if (alpha < 0.0f || alpha > 1.0f) {
                        throw IllegalArgumentException("Accuracy alpha value must be between 0.0 and 1.0.")
                    }
                    val shadowSize = componentOptions.elevation
                    if (shadowSize < 0.0f) {
                        throw IllegalArgumentException("Invalid shadow size $shadowSize. Must be >= 0")
                    }
                    if (componentOptions.layerAbove != null && componentOptions.layerBelow != null) {
                        throw IllegalArgumentException("You cannot set both layerAbove and layerBelow options. Choose one or the other.")
                    }
                    // This check runs only when the pulse flag is unset. It lists every pulse
                    // option that looks configured; e.g. a pulseSingleDuration of 2300 alone adds
                    // " pulseSingleDuration", and the throw follows.
                    val pulseEnabledOption: Boolean? = componentOptions.pulseEnabled
                    if (pulseEnabledOption == null) {
                        var pulseOptions = ""
                        if (componentOptions.pulseFadeEnabled != null) pulseOptions = " pulseFadeEnabled"
                        if (componentOptions.pulseColor != null) pulseOptions += " pulseColor"
                        if (componentOptions.pulseSingleDuration > 0.0f) pulseOptions += " pulseSingleDuration"
                        if (componentOptions.pulseMaxRadius > 0.0f) pulseOptions += " pulseMaxRadius"
                        val pulseAlphaOption = componentOptions.pulseAlpha
                        if (pulseAlphaOption >= 0.0f && pulseAlphaOption <= 1.0f) pulseOptions += " pulseAlpha"
                        if (componentOptions.pulseInterpolator != null) pulseOptions += " pulseInterpolator"
                        if (pulseOptions.isNotEmpty()) {
                            throw IllegalStateException("You've set up the following pulsing circle options but have not enabled the pulsing circle via the LocationComponentOptions builder:$pulseOptions. Enable the pulsing circle if you're going to set pulsing options.")
                        }
                    }

                    // Activate the location component with the built options
                    val initialized = locationComponent.initialized
                    val componentMap = locationComponent.mapboxMap
                    val mapPadding = componentOptions.padding
                    val durationMultiplier = componentOptions.trackingAnimationDurationMultiplier
                    // First activation only. The flag is set at the start of the block, so any
                    // later call skips it and goes straight to re-applying options below.
                    if (!initialized) {
                        locationComponent.initialized = true
                        if (!activationStyle.f) {
                            throw IllegalStateException("Style is invalid, provide the most recently loaded one.")
                        }
                        locationComponent.options = componentOptions
                        locationComponent.isLayerReady = false
                        (componentMap.f as MapView.c).`this$0`.z.f.add(locationComponent.mapClickListener)
                        (componentMap.f as MapView.c).`this$0`.z.g.add(locationComponent.mapLongClickListener)
                        // The layer and camera controllers are built once per component, here, and
                        // keep the options passed in at this point until applyStyle and
                        // initializeOptions refresh them below.
                        val sourceProvider = LayerSourceProvider()
                        val featureProvider = LocationLayerSupport()
                        val bitmapProvider = LayerBitmapProvider(activationContext)
                        locationComponent.layerController = LocationLayerController(
                            locationComponent.mapboxMap, activationStyle, sourceProvider, featureProvider,
                            bitmapProvider, componentOptions, locationComponent.renderModeListener
                        )
                        locationComponent.cameraController = LocationCameraController(
                            activationContext, locationComponent.mapboxMap, locationComponent.transform,
                            locationComponent.cameraTrackingListener, componentOptions,
                            locationComponent.cameraMoveInvalidateListener
                        )
                        // Lazily created process-wide instances, made on first activation and
                        // reused by every later component.
                        if (LocationLayerSupport.instance == null) {
                            LocationLayerSupport.instance = LocationLayerSupport()
                        }
                        val animatorProvider = LocationLayerSupport.instance
                        if (AnimatorSetProvider.instance == null) {
                            AnimatorSetProvider.instance = AnimatorSetProvider()
                        }
                        val animatorSetProvider = AnimatorSetProvider.instance
                        val projection = componentMap.c
                        locationComponent.animatorCoordinator =
                            LocationAnimatorCoordinator(projection, animatorProvider, animatorSetProvider)
                        locationComponent.animatorCoordinator.durationMultiplier = durationMultiplier
                        // The compass engine is created only when both system services are
                        // available; otherwise compassEngine keeps its previous value.
                        val windowManager = activationContext.getSystemService("window") as WindowManager?
                        val sensorManager = activationContext.getSystemService("sensor") as SensorManager?
                        if (windowManager != null && sensorManager != null) {
                            locationComponent.compassEngine = CompassEngine(windowManager, sensorManager)
                        }
                        locationComponent.staleStateManager =
                            StaleStateManager(locationComponent.staleStateListener, componentOptions)
                        if (mapPadding != null) {
                            componentMap.j(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
                        }
                        // Starting modes are set before the layer starts; the final modes are set
                        // again after the location engine is chosen below.
                        locationComponent.setRenderMode(18)
                        locationComponent.setCameraMode(8)
                        locationComponent.onLocationLayerStart()
                    }
                    // Everything from here runs on every call, whether or not this was the first
                    // activation, so the current options are re-applied each time.
                    locationComponent.checkActivationState()
                    locationComponent.options = componentOptions
                    // Style, camera, stale-state, animation and pulse settings are pushed only
                    // when componentMap.e() returns non-null.
                    if (componentMap.e() != null) {
                        locationComponent.layerController.applyStyle(componentOptions)
                        locationComponent.cameraController.initializeOptions(componentOptions)
                        val staleManager = locationComponent.staleStateManager
                        val staleEnabled = componentOptions.enableStaleState
                        // When stale state is switched off while it was on, pending handler
                        // messages are dropped and the listener is told "not stale" before the new
                        // flag is stored.
                        if (staleEnabled) {
                            val stale = staleManager.isStale
                        } else if (staleManager.isEnabled) {
                            staleManager.handler.removeCallbacksAndMessages(null)
                            staleManager.listener.onStaleStateChange(false)
                        }
                        staleManager.isEnabled = staleEnabled
                        val timeoutManager = locationComponent.staleStateManager
                        timeoutManager.timeout = componentOptions.staleStateTimeout
                        val handler = timeoutManager.handler
                        // Only a countdown already pending is restarted, with the new timeout
                        // counted from now: a pending message under 30000 ms with a new timeout of
                        // 45000 ms fires 45000 ms after this call. When nothing is pending,
                        // nothing is scheduled.
                        if (handler.hasMessages(1)) {
                            handler.removeCallbacksAndMessages(null)
                            handler.sendEmptyMessageDelayed(1, timeoutManager.timeout)
                        }
                        val coordinator = locationComponent.animatorCoordinator
                        coordinator.durationMultiplier = durationMultiplier
                        coordinator.compassAnimationEnabled = componentOptions.compassAnimationEnabled
                        coordinator.accuracyAnimationEnabled = componentOptions.accuracyAnimationEnabled
                        // Either starts the pulsing circle, or cancels animator 9 and hides the
                        // pulse layer, so turning the option off also stops a pulse that is
                        // already running.
                        if (pulseEnabledOption!!) {
                            locationComponent.startPulsingCircle()
                        } else {
                            locationComponent.animatorCoordinator.cancelAnimator(9)
                            locationComponent.layerController.locationLayerRenderer.setPulsingVisible(false)
                        }
                        if (mapPadding != null) {
                            componentMap.j(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
                        }
                    }
                    // Updates are removed from the current engine before the replacement is set,
                    // so the component's callback stays registered with only one engine.
                    if (activationOptions.useDefaultLocationEngine) {
                        locationComponent.locationEngine?.removeLocationUpdates(locationComponent.locationEngineCallback)
                        locationComponent.setLocationEngine(bestLocationEngine(activationContext))
                    } else {
                        locationComponent.setLocationEngine(null)
                    }
                    locationComponent.setCameraMode(8)
                    locationComponent.setRenderMode(4)
                    locationComponent.checkActivationState()
                    // The component is enabled and started only after the modes are set, with
                    // checkActivationState run between the steps.
                    locationComponent.enabled = true
                    locationComponent.onLocationLayerStart()
                    locationComponent.checkActivationState()
                    // Nothing is published when no last location exists yet. Otherwise the pair is
                    // (latitude, longitude), e.g. 52.5, 13.4 gives Pair(52.5, 13.4), and it is set
                    // before updateLocation runs.
                    locationComponent.lastLocation?.let { location ->
                        val latLng = location.latitude to location.longitude
                        exploreViewModel.latLng.setValue(latLng)
                        exploreViewModel.updateLocation(location, fromLocationCallback)
                    }
                }
            }
        } else {
            // Observers of refreshSignal receive a null value.
            routeViewModel.refreshSignal.setValue(null)
        }
    }

    /*LIFE CYCLE METHODS*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the instance exists before onCreateView inflates the layout that
        // holds the map view. The token comes from a string resource.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("MapFragment onActivityResult: $requestCode")
        // Results for request codes 1 and 12 restart the permission flow; results for any other
        // code are only logged.
        if (requestCode == 1 || requestCode == 12) {
            requestLocationPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView.e()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        mapView.f()
    }

    override fun onResume() {
        super.onResume()
        mapView.s?.onResume()
        // The location job runs only while the fragment is resumed; onPause cancels it.
        locationViewModel.startJob()

    }

    override fun onPause() {
        super.onPause()
        mapView.s?.onPause()
        locationViewModel.job?.cancel()
        // byClick true skips the isShowBalloon branch, so pausing closes the card without setting
        // loadingLiveData.
        dismissMarkerDetail(true)
    }

    override fun onStart() {
        super.onStart()
        // The mapView.C flag stops a repeated onStart from counting twice. The receiver is
        // registered only when its counter is 0 before the increment; onStop unregisters it when
        // the decrement reaches 0. Two started map views: 0→1 registers, 1→2 does nothing;
        // stopping takes 2→1, then 1→0 unregisters.
        if (!mapView.C) {
            val connectivityReceiver = com.mapbox.mapboxsdk.net.a.a(mapView.context)
            if (connectivityReceiver.c == 0) {
                val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                connectivityReceiver.b.registerReceiver(connectivityReceiver, filter)
            }
            connectivityReceiver.c++
            FileSource.b(mapView.context).activate()
            mapView.C = true
        }
        // When the map already exists, its location component is marked started so that location
        // updates resume with the fragment.
        mapView.o?.let { map ->
            val component = map.j
            component.started = true
            component.onLocationLayerStart()
        }
        mapView.s?.onStart()
    }

    override fun onStop() {
        super.onStop()
        // An attribution dialog that is still showing is dismissed before the map stops.
        mapView.q?.let { attributionListener ->
            val attributionManager = attributionListener.a
            val dialog = attributionManager.e
            if (dialog != null && dialog.isShowing) {
                attributionManager.e.dismiss()
            }
        }
        // The location layer is stopped and marked not started only when a map exists; mapView.s
        // is stopped in either case.
        if (mapView.o != null) {
            mapView.z.a()
            val component = mapView.o.j
            component.onLocationLayerStop()
            component.started = false
        }
        mapView.s?.onStop()
        if (mapView.C) {
            val connectivityReceiver = com.mapbox.mapboxsdk.net.a.a(mapView.context)
            if (--connectivityReceiver.c == 0) {
                connectivityReceiver.b.unregisterReceiver(com.mapbox.mapboxsdk.net.a.e)
            }
            FileSource.b(mapView.context).deactivate()
            mapView.C = false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById(R.id.mapView)
        // A fresh creation sends the telemetry turnstile event. A restore keeps the bundle in
        // mapView.B only when it carries a true mapbox_savedState flag.
        if (savedInstanceState == null) {
            Mapbox.getTelemetry()?.onAppUserTurnstileEvent()
        } else if (savedInstanceState.getBoolean("mapbox_savedState")) {
            mapView.B = savedInstanceState
        }
        locationViewModel.loadMode.setValue(ActivityListViewModel.LoadMode.DEFAULT)
        // A tap on the detail card opens its activity (ClickRouter 6), and does not reach the map beneath.
        markerItem.setOnClickListener(ClickRouter(this, 6))
        ivClose.visibility = View.VISIBLE
        // Closing by the button passes byClick true, so the balloon loading state is left
        // unchanged.
        ivClose.setOnClickListener { dismissMarkerDetail(true) }
        // The permission flow starts as soon as the view exists; a granted permission leads on to
        // enableMapLocation.
        requestLocationPermission()
        ivMyLocation.setOnClickListener {
            locationViewModel.getLocation()
        }
        // Unlike btnSearch below, refresh does not check location permission before searching.
        ivRefresh.setOnClickListener {
            exploreViewModel.searchNearby(
                balloonViewModel.handlePosition()
            )
        }
        btnSearch.setOnClickListener {

            // Searches only with location permission; otherwise only a long toast is shown.
            if(PermissionsManager.areLocationPermissionsGranted(requireContext())){
                exploreViewModel.searchNearby(
                    balloonViewModel.handlePosition()
                )
            }else{
                Toast.makeText(requireContext(),R.string.location_permission_is_not_enabled,Toast.LENGTH_LONG).show()
            }

        }

        /* Observe viewmodel explore */
        observeLiveData(exploreViewModel.nearbyActivities, MapFeatureUpdater(this))
        // Both the nearby results and the activity list update the map through their own
        // MapFeatureUpdater instances.
        observeLiveData(exploreViewModel.activitiesLive, MapFeatureUpdater(this))




        (parentFragment as ExploreFragment).mapFilterListListener = this

    }

    /**
     * Outcome by input: null list with isMapFilter searches, then clears the markers; null list
     * without isMapFilter only clears them; a non-null list publishes the filters in the view
     * model scope and also searches when isMapFilter is true.
     */
    override fun applyFilters(
        list: List<ActivityFilterData>?,
        location: Location?,
        isMapFilter: Boolean
    ) {
        if (list == null && isMapFilter)
            exploreViewModel.searchNearby(location)
        list?.let {
            // filterAdapterPublisher runs in a coroutine, so the search on the next lines can
            // start before it finishes.
            exploreViewModel.scope.launch { exploreViewModel.filterAdapterPublisher(list) }
            if (isMapFilter) {
                exploreViewModel.searchNearby(location)
            }

        } ?: run {
            // Publishing the emptied list removes every marker from the map source.
            features.clear()
            updateMarkerSource()
        }

    }


    @SuppressLint("MissingPermission")
    override
    /**
     * Callback for the response from requesting permissions. This method is invoked for every call on requestPermissions(android.app.Activity, String[], int).
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only results for PERMISSION are handled; results for any other request code are ignored
        // here.
        when (requestCode) {
            PERMISSION -> {
                // An empty grantResults, as from a cancelled request, counts as denied. Any granted
                // result is enough, fine or coarse location in the requests below.
                // Denial shows a dialog that cannot be cancelled and whose only button requests
                // again.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                  enableMapLocation()
                } else {
                    AlertDialog.Builder(
                        requireContext(),
                        R.style.ThemeOverlay_AppCompat_Dialog
                    ).apply {
                        setTitle(R.string.permission_required)
                        setMessage(R.string.permission_dialog_message)
                        setPositiveButton(R.string.ok) { _, _ -> requestLocationPermission() }
                        setCancelable(false)
                        create().show()
                    }
                }
            }
        }
    }



    /**
     * The marker is deselected first because deselectMarker may reset selectedFeature to null, and
     * the parent then receives that updated value. Only a dismissal with byClick false sets
     * loadingLiveData true, and only when isShowBalloon is true or unset.
     */
    fun dismissMarkerDetail(byClick: Boolean) {
        selectedFeature?.let { deselectMarker(it)}
        ivMyLocation.visibility = View.VISIBLE
        markerItem.slideDown()
        if (!byClick && balloonViewModel.preferenceHelper.store.sharedPreferences.getBoolean("isShowBalloon", true)
        ) {
            balloonViewModel.loadingLiveData.setValue(true)
        }

        (parentFragment as ExploreFragment).selectedFeature = selectedFeature
        (parentFragment as ExploreFragment).updateFloatingButton(true)


    }

    /**
     * activityId changes before the lookup, so it is updated even when an unknown id ends the
     * method early with the card unchanged.
     */
    fun showMarkerDetail(feature: Feature) {
        activityId=feature.getStringProperty("id_activity")
        val id: String = feature.getStringProperty("id_activity")
        val activityData=  activityFilterList.find { it.activitySeqId==id } ?: return
        activityData?.let {
            // sortBy sorts the creator's image list in place by ascending order, so element 0 has
            // the lowest order; getOrNull(0) gives null for an empty list instead of throwing.
            val image =it.createdBy?.images?.apply { sortBy { it.order } }
              requireContext().let {
                  Glide.with(it).load(image?.getOrNull(0)?.imagesUrl ).placeholder(R.drawable.ic_man).into(ivUserAvatar)
              }
            tvUserName.text = it.createdBy?.name
            tvActivityName.text=it.activityName
            // A null contributionCode becomes "", which falls to the else branch and leaves the
            // text empty.
            tvDateType.text= when(it.contributionCode.orEmpty()){
                "Seeker" -> getString(R.string.seeker_pay)
                "Host" -> getString(R.string.host_pay)
                "Split" -> getString(R.string.split)
                else -> ""
            }
        }
        // Any budget code other than "S" or "M", including null, shows the third budget label.
        tvBadgeCode.text= when(activityData!!.budgetCode){
            "S" -> getString(R.string.set_budget_one)
            "M" -> getString(R.string.set_budget_two)
            else -> getString(R.string.set_budget_three)
        }

        // An unmatched or null category falls back to the yellow background with the airplane
        // icon.
        when(activityData.categoryName){
            "Exercise" -> {
                containerEventType.setBackgroundResource(R.drawable.rounded_rect_blue)
                iconEventType.setImageResource(R.drawable.ic_run)

            }
            "Entertainment" -> {
                containerEventType.setBackgroundResource(R.drawable.rounded_rect_purple)
                iconEventType.setImageResource(R.drawable.ic_theatre_masks)

            }
            "Shop" -> {
                containerEventType.setBackgroundResource(R.drawable.rounded_rect_pink)
                iconEventType.setImageResource(R.drawable.ic_shopping_purse_icon)

            }
            "Food" -> {
                containerEventType.setBackgroundResource(R.drawable.rounded_rect_green)
                iconEventType.setImageResource(R.drawable.ic_cocktail)

            }
            else -> {
                containerEventType.setBackgroundResource(R.drawable.rounded_rect_yellow)
                iconEventType.setImageResource(R.drawable.ic_airplane)

            }

        }



        // Only plain icon values map to a select_ value. A feature already showing select_x maps
        // to null and changes nothing. This ends the cycle with updateMarkerSource: selecting
        // "travel" publishes "select_travel", updateMarkerSource calls showMarkerDetail again, and
        // the repeat call finds "select_travel" and stops.
        feature.getStringProperty("icon_property")?.let { propertyValue ->
            val selectedIconResId = when (propertyValue) {
                "my" -> "select_my"
                "travel" -> "select_travel"
                "entertainment" -> "select_entertainment"
                "shopping" -> "select_shopping"
                "move" -> "select_move"
                "club" -> "select_club"
                else -> null
            }


            selectedIconResId?.let {
                val idActivity = feature.getStringProperty("id_activity")
                // Matching is by id_activity, not by object, so the copy held in features is the
                // one edited and published. With duplicate ids, only the first match is selected,
                // and the filter leaves every copy of that id out of deselection.
                val selectedFeatureIndex = features.indexOfFirst { it.getStringProperty("id_activity") == idActivity }
                val unSelectedFeatures = features.filter { it.getStringProperty("id_activity") != idActivity }
                // Deselection runs before the new selection is stored, because each revert sets
                // selectedFeature back to null.
                unSelectedFeatures.forEach{deselectMarker(it)}



                // With no matching id in features, nothing is marked or published, but the card
                // below still slides up.
                if (selectedFeatureIndex != -1) {
                    val selectedFeature = features[selectedFeatureIndex]
                    selectedFeature.addStringProperty("icon_property", it)
                    this@MapFragment.selectedFeature=selectedFeature
                    (parentFragment as ExploreFragment).selectedFeature=selectedFeature
                    updateMarkerSource()

                }
            }
        }

        (parentFragment as ExploreFragment).updateFloatingButton(false)
        markerItem.slideUp()


        if (balloonViewModel.preferenceHelper.store.sharedPreferences.getBoolean("isShowBalloon", true)
        ) {
            balloonViewModel.loadingLiveData.setValue(false)
        }
        // The my-location button stays hidden while the card is up; dismissMarkerDetail shows it
        // again.
        ivMyLocation.visibility = View.GONE

    }

    /**
     * Only a select_ value is reverted. A revert clears the fragment's and the parent's selection
     * even when the reverted feature is not the one stored in selectedFeature, then republishes
     * the list.
     */
    fun deselectMarker(feature: Feature) {
        feature.getStringProperty("icon_property")?.let {propertyValue->
            val defaultIconPropertyValue = when(propertyValue){
                "select_my" -> "my"
                "select_travel"-> "travel"
                "select_entertainment" -> "entertainment"
                "select_shopping"-> "shopping"
                "select_move" -> "move"
                "select_club" -> "club"
                else -> null
            }

            defaultIconPropertyValue?.let {
                val idActivity = feature.getStringProperty("id_activity")
                val selectedFeatureIndex = features.indexOfFirst { it.getStringProperty("id_activity") == idActivity }
                if (selectedFeatureIndex != -1) {
                    val selectedFeature = features[selectedFeatureIndex]
                    selectedFeature.apply {
                        addStringProperty("icon_property", defaultIconPropertyValue)
                    }
                    this@MapFragment.selectedFeature=null
                    (parentFragment as ExploreFragment).selectedFeature=null
                    updateMarkerSource()
                }
            }
        }

    }





    /**
     * When the map, the value from e() or the source named source_id is missing, nothing is
     * published, but the reselection step below still runs.
     */
    fun updateMarkerSource() {

        val marker = mapboxMap

        // Update the source data:
        marker?.e()?.let { style ->
            val markerSource= style.j("source_id") as GeoJsonSource?
            markerSource?.let {
                it.b(FeatureCollection.fromFeatures(features))
            }
        }

        selectedFeature?.let { feature->
            // To trigger the marker selection
            val any = features.find {it.getStringProperty("id_activity") == selectedFeature?.getStringProperty("id_activity")}
            // The open card is found again by id in the current list. If that id is gone, for
            // example after applyFilters cleared the list, the card is not reopened and
            // selectedFeature is left as it is.
            any?.let { any }?.run {
                showMarkerDetail(this)
            }
        }

    }


    /*Location enable on post*/
    fun enableMapLocation(){
        // The same MapReadyListener receives the map in both branches. When mapView.o is already
        // set, onMapReady runs synchronously before this method returns.
        balloonViewModel.clearLiveData.setValue(null)
        val mapReadyListener = MapReadyListener(this)
        val map = mapView.o
        if (map == null) {
            mapView.b.a.add(mapReadyListener)
        } else {
            mapReadyListener.onMapReady(map)
        }
    }


    fun requestLocationPermission() {
        // Only API 23 and above checks at runtime. Below that, location permissions are granted at
        // install, so the map location is enabled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                object : PermissionUtils.PermissionListener {
                    override fun onRationaleRequired() {
                        // The rationale and denied cases both request fine and coarse location
                        // under PERMISSION, and onRequestPermissionsResult receives the answer.
                        requestPermissions(
                            arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            PERMISSION
                        )
                    }

                    override fun onPermissionGranted() {
                        enableMapLocation()
                    }

                    override fun onPermissionDenied() {
                        requestPermissions(
                            arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            PERMISSION
                        )
                    }
                })
        } else {
            enableMapLocation()
        }
    }

}
