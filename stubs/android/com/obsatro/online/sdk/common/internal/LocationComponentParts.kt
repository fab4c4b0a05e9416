// Stand-in for the Mapbox Maps SDK (not served by any registry here): the parts of its location
// component that MapFragment builds when it activates the component by hand. Nothing is drawn and
// the camera does not follow the user; the options are kept, and the stale-state timer runs.
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Projection
import com.mapbox.mapboxsdk.maps.Style

object PermissionsManager {
    fun areLocationPermissionsGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
}

fun bestLocationEngine(context: Context): LocationEngine = LocationEngineProvider.getBestLocationEngine(context)

class LocationActivationOptions(val context: Context?, val style: Style?) {
    val useDefaultLocationEngine = true
}

/** The component's style attributes and its shared animator provider. */
class LocationLayerSupport {
    companion object {
        /**
         * The 37 attributes that the component reads, by index. The stand-in's style sets none of
         * them, so the defaults that the caller gives apply; any 37 distinct framework attributes
         * serve.
         */
        val componentAttrs = IntArray(37) { 0x01010000 + it }
        var instance: LocationLayerSupport? = null
    }
}

class UserLocationOptions(
    val accuracyAlpha: Float, val accuracyColor: Int, backgroundDrawableStale: Int, backgroundStaleName: String?,
    foregroundDrawableStale: Int, foregroundStaleName: String?, gpsDrawable: Int, gpsName: String?,
    foregroundDrawable: Int, foregroundName: String?, backgroundDrawable: Int, backgroundName: String?,
    bearingDrawable: Int, bearingName: String?, bearingTintColor: Int?, foregroundTintColor: Int?,
    backgroundTintColor: Int?, foregroundStaleTintColor: Int?, backgroundStaleTintColor: Int?,
    val elevation: Float, val enableStaleState: Boolean, val staleStateTimeout: Long, val padding: IntArray?,
    maxZoomIconScale: Float, minZoomIconScale: Float, trackingGesturesManagement: Boolean,
    trackingInitialMoveThreshold: Float, trackingMultiFingerMoveThreshold: Float, trackingMultiFingerProtectedMoveArea: RectF?,
    val layerAbove: String?, val layerBelow: String?, val trackingAnimationDurationMultiplier: Float,
    val compassAnimationEnabled: Boolean, val accuracyAnimationEnabled: Boolean, val pulseEnabled: Boolean?,
    val pulseFadeEnabled: Boolean?, val pulseColor: Int?, val pulseSingleDuration: Float, val pulseMaxRadius: Float,
    val pulseAlpha: Float, val pulseInterpolator: Interpolator?
)

class LayerSourceProvider

class LayerBitmapProvider(val context: Context)

class LocationLayerRenderer {
    var pulsingVisible = false
        private set

    fun setPulsingVisible(visible: Boolean) {
        pulsingVisible = visible
    }
}

class LocationLayerController(
    val mapboxMap: MapboxMap, val style: Style, sourceProvider: LayerSourceProvider, featureProvider: LocationLayerSupport,
    bitmapProvider: LayerBitmapProvider, var options: UserLocationOptions, renderModeListener: Any?
) {
    val locationLayerRenderer = LocationLayerRenderer()

    fun applyStyle(options: UserLocationOptions) {
        this.options = options
    }
}

class LocationCameraController(
    context: Context, val mapboxMap: MapboxMap, transform: Any?, cameraTrackingListener: Any?,
    var options: UserLocationOptions, cameraMoveInvalidateListener: Any?
) {
    fun initializeOptions(options: UserLocationOptions) {
        this.options = options
    }
}

class AnimatorSetProvider {
    companion object {
        var instance: AnimatorSetProvider? = null
    }
}

class LocationAnimatorCoordinator(
    val projection: Projection, animatorProvider: LocationLayerSupport?, animatorSetProvider: AnimatorSetProvider?
) {
    var durationMultiplier = 1f
    var compassAnimationEnabled = true
    var accuracyAnimationEnabled = true

    /** No animator runs here, so there is none to cancel. */
    fun cancelAnimator(animatorType: Int) {
    }
}

class CompassEngine(val windowManager: WindowManager, val sensorManager: SensorManager)

fun interface StaleStateListener {
    fun onStaleStateChange(isStale: Boolean)
}

/** Message 1 on [handler] marks the location stale after [timeout] ms without a fix. */
class StaleStateManager(val listener: StaleStateListener, options: UserLocationOptions) {
    var isStale = false
    var isEnabled = options.enableStaleState
    var timeout = options.staleStateTimeout
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) {
            isStale = true
            listener.onStaleStateChange(true)
        }
        true
    }
}
