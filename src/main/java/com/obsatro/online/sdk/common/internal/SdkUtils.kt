/*
 * Groups unrelated helpers in one singleton: lazily built attribute id arrays, network checks,
 * view-model lookup keys, a location-fix comparison, a run-length penalty over a byte matrix,
 * small value lookups and conversions, file MD5 hashing, spherical and planar geometry, range and
 * overflow checks, date parsing, bounding-box building, and mapping of search JSON models into
 * response objects. The object also implements four callback interfaces with minimal bodies. The
 * only mutable state is the two nullable instance fields, and the lazy arrays are built once on
 * first access. No method depends on another having been called first.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.frendee.lavevent.R
import com.google.android.gms.maps.model.LatLng
import com.obsatro.sdk.search.online.internal.deserializer.model.AutocompleteSearchResponseJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.DateAndTimeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.PoiCategoriesSearchResponseJsonModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.functions.Function0
import kotlin.math.hypot
import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Being an object, there is exactly one instance, so every interface callback below acts on this
 * same shared instance.
 */
object SdkUtils :ValueProvider, StateCallback, CompletionListener ,MapProvider{

    /**
     * Uses the default synchronized lazy mode, so the array is built once even under concurrent
     * first access. If it is passed to obtainStyledAttributes, each id's position is the index
     * used to read that attribute, so reordering entries changes those indexes.
     */
    val bubbleLayoutAttrs by lazy {
        intArrayOf(
                R.attr.mapbox_bl_arrowDirection,
                R.attr.mapbox_bl_arrowHeight,
                R.attr.mapbox_bl_arrowPosition,
                R.attr.mapbox_bl_arrowWidth,
                R.attr.mapbox_bl_bubbleColor,
                R.attr.mapbox_bl_cornersRadius,
                R.attr.mapbox_bl_strokeColor,
                R.attr.mapbox_bl_strokeWidth)
    }
    /**
     * Same lazy, build-once rule as above; the listed order fixes the typed-array index of each
     * attribute.
     */
    val mapViewAttrs by lazy {
        intArrayOf(
                R.attr.mapbox_accuracyAlpha,
                R.attr.mapbox_accuracyAnimationEnabled,
                R.attr.mapbox_accuracyColor,
                R.attr.mapbox_backgroundDrawable,
                R.attr.mapbox_backgroundDrawableStale,
                R.attr.mapbox_backgroundStaleTintColor,
                R.attr.mapbox_backgroundTintColor,
                R.attr.mapbox_bearingDrawable,
                R.attr.mapbox_bearingTintColor,
                R.attr.mapbox_compassAnimationEnabled,
                R.attr.mapbox_elevation,
                R.attr.mapbox_enableStaleState,
                R.attr.mapbox_foregroundDrawable,
                R.attr.mapbox_foregroundDrawableStale,
                R.attr.mapbox_foregroundStaleTintColor,
                R.attr.mapbox_foregroundTintColor,
                R.attr.mapbox_gpsDrawable,
                R.attr.mapbox_iconPaddingBottom,
                R.attr.mapbox_iconPaddingLeft,
                R.attr.mapbox_iconPaddingRight,
                R.attr.mapbox_iconPaddingTop,
                R.attr.mapbox_layer_above,
                R.attr.mapbox_layer_below,
                R.attr.mapbox_maxZoomIconScale,
                R.attr.mapbox_minZoomIconScale,
                R.attr.mapbox_pulsingLocationCircleAlpha,
                R.attr.mapbox_pulsingLocationCircleColor,
                R.attr.mapbox_pulsingLocationCircleDuration,
                R.attr.mapbox_pulsingLocationCircleEnabled,
                R.attr.mapbox_pulsingLocationCircleFadeEnabled,
                R.attr.mapbox_pulsingLocationCircleInterpolator,
                R.attr.mapbox_pulsingLocationCircleRadius,
                R.attr.mapbox_staleStateTimeout,
                R.attr.mapbox_trackingAnimationDurationMultiplier,
                R.attr.mapbox_trackingGesturesManagement,
                R.attr.mapbox_trackingInitialMoveThreshold,
                R.attr.mapbox_trackingMultiFingerMoveThreshold
        )
    }
    /**
     * Same lazy, build-once rule; the entries run in the alphabetical order of their names, and
     * that order sets the indexes.
     */
    val mapOptionsAttrs by lazy {
        intArrayOf(
                R.attr.mapbox_apiBaseUri,
                R.attr.mapbox_apiBaseUrl,
                R.attr.mapbox_cameraBearing,
                R.attr.mapbox_cameraPitchMax,
                R.attr.mapbox_cameraPitchMin,
                R.attr.mapbox_cameraTargetLat,
                R.attr.mapbox_cameraTargetLng,
                R.attr.mapbox_cameraTilt,
                R.attr.mapbox_cameraZoom,
                R.attr.mapbox_cameraZoomMax,
                R.attr.mapbox_cameraZoomMin,
                R.attr.mapbox_cross_source_collisions,
                R.attr.mapbox_enableTilePrefetch,
                R.attr.mapbox_enableZMediaOverlay,
                R.attr.mapbox_foregroundLoadColor,
                R.attr.mapbox_localIdeographEnabled,
                R.attr.mapbox_localIdeographFontFamilies,
                R.attr.mapbox_localIdeographFontFamily,
                R.attr.mapbox_pixelRatio,
                R.attr.mapbox_prefetchZoomDelta,
                R.attr.mapbox_renderTextureMode,
                R.attr.mapbox_renderTextureTranslucentSurface,
                R.attr.mapbox_uiAttribution,
                R.attr.mapbox_uiAttributionGravity,
                R.attr.mapbox_uiAttributionMarginBottom,
                R.attr.mapbox_uiAttributionMarginLeft,
                R.attr.mapbox_uiAttributionMarginRight,
                R.attr.mapbox_uiAttributionMarginTop,
                R.attr.mapbox_uiAttributionTintColor,
                R.attr.mapbox_uiCompass,
                R.attr.mapbox_uiCompassDrawable,
                R.attr.mapbox_uiCompassFadeFacingNorth,
                R.attr.mapbox_uiCompassGravity,
                R.attr.mapbox_uiCompassMarginBottom,
                R.attr.mapbox_uiCompassMarginLeft,
                R.attr.mapbox_uiCompassMarginRight,
                R.attr.mapbox_uiCompassMarginTop,
                R.attr.mapbox_uiDoubleTapGestures,
                R.attr.mapbox_uiHorizontalScrollGestures,
                R.attr.mapbox_uiLogo,
                R.attr.mapbox_uiLogoGravity,
                R.attr.mapbox_uiLogoMarginBottom,
                R.attr.mapbox_uiLogoMarginLeft,
                R.attr.mapbox_uiLogoMarginRight,
                R.attr.mapbox_uiLogoMarginTop,
                R.attr.mapbox_uiQuickZoomGestures,
                R.attr.mapbox_uiRotateGestures,
                R.attr.mapbox_uiScrollGestures,
                R.attr.mapbox_uiTiltGestures,
                R.attr.mapbox_uiZoomGestures
        )
    }
    /**
     * Two-entry array, so typed-array index 0 is keylines and index 1 is statusBarBackground.
     */
    val coordinatorLayoutAttrs by lazy { intArrayOf(R.attr.keylines, R.attr.statusBarBackground) }
    val layoutParamsAttrs by lazy {
        // The platform's layout_gravity comes first, ahead of the app-defined attributes, so it
        // reads at index 0.
        intArrayOf(
                android.R.attr.layout_gravity,
                R.attr.layout_anchor,
                R.attr.layout_anchorGravity,
                R.attr.layout_behavior,
                R.attr.layout_dodgeInsetEdges,
                R.attr.layout_insetEdge,
                R.attr.layout_keyline
        )
    }

    /**
     * Check if there is an Internet (WiFi or Cellular) connection.
     * Requires "android.permission.ACCESS_NETWORK_STATE"
     *
     * @param context a Context of the application package implementing this class.
     * @return true if there is an Internet connection, otherwise false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        // activeNetworkInfo is null when there is no default network, so the null check below
        // turns "no network" into false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Checking mobile data connectivity.
     *
     * @param context a Context of the application package implementing this class.
     */
    fun isMobileConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Adds a type check to the same test, so a connected Wi-Fi network yields false here even
        // though isNetworkConnected returns true.
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }

    fun getSharedViewModel(
        fragment: Fragment,
        clazz: KClass<*>,
        qualifier: Qualifier?,
        state: Function0<*>?
    ): ViewModelInstance {
        // Resolves the dependency container from the fragment, but passes the host activity as the
        // owner; requireActivity throws IllegalStateException when the fragment is not attached.
        val moduleManager = ReflectionUtils.getKoin(fragment)
        val activity = fragment.requireActivity()
        return KoinModuleFactory.getViewModel(moduleManager, activity, clazz, qualifier, state)
    }
    /**
     * Builds a key from the class name and, if present, the qualifier value.
     */
    fun getViewModelKey(clazz: KClass<*>, qualifier: Qualifier?): String {
        // Example: class name "Foo" with qualifier value "main" gives "Foo::main"; a null
        // qualifier, or one whose value is null, gives just "Foo".
        val qualifierValue = qualifier?.value?.toString()
        return if (qualifierValue != null) {
            "${ClassNameCache.getCachedClassName(clazz)}::$qualifierValue"
        } else {
            ClassNameCache.getCachedClassName(clazz)
        }
    }

    /**
     * Lazy property that returns instance of some class.
     *
     * @param clazz The class to be instantiated.
     * @return Lazy instance of class.
     */
    fun lazyInstanceOf(clazz: Class<*>) = lazy(LazyThreadSafetyMode.NONE, LazyInstanceProvider(clazz, null, null))

    var sharedInstance: SdkUtils? = null

    var currentInstance: SdkUtils? = null

    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
        // With no current fix there is nothing to compare against, so any reading wins.
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Two minutes is 1000 * 60 * 2 = 120000 ms; a new fix 150000 ms newer returns true here,
        // before accuracy is checked at all.
        val isSignificantlyNewer = timeDelta > 1000 * 60 * 2
        val isSignificantlyOlder = timeDelta < -(1000 * 60 * 2)
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the new location
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // Example: new accuracy 250 m against old 30 m gives a delta of 220, which exceeds 200 and
        // marks the new fix as significantly less accurate.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
            if (location.provider == null) currentBestLocation.provider == null else location.provider == currentBestLocation.provider

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            // Only reached when the time gap is within plus or minus two minutes; greater
            // precision wins regardless of age.
            true
        } else if (isNewer && !isLessAccurate) {
            true
        } else {
            // Last chance for a newer but less precise fix: with a delta of 150 m and the same
            // provider it wins, while with a delta of 220 m, or a different provider, it loses.
            isNewer && !isSignificantlyLessAccurate && isFromSameProvider
        }
    }

    /**
     * Delegates to the holder's shared instance; nothing is cached here.
     */
    override fun loadDefaults(): Any {
        return ServiceLocator.Holder.getInstance().getDefaultValue()
    }

    /**
     * Intentionally empty; resetting has no state to clear in this object.
     */
    override fun onReset() {}

    override fun onDataReceived(items: TaskHandle) {}

    /**
     * Completes the handle at once, with no work done between finish and completion.
     */
    override fun onFinish(options: TaskHandle) {
        options.complete()
    }

    override fun createMap(): Any {
        // LinkedHashMap keeps insertion order and accepts null keys and values.
        return LinkedHashMap<Any?, Any?>()
    }
    /**
     * Scores each line of the matrix by its runs of equal cells: a run of length n >= 5 adds 3 +
     * (n - 5), so a run of 5 adds 3 and a run of 7 adds 5. With isVertical true the outer loop
     * spans height and cells are read as bytes[i][j]; otherwise the outer loop spans width and
     * cells are read as bytes[j][i].
     */
    public fun computeRunPenalty(matrix: ByteMatrix, isVertical: Boolean): Int {
        var penalty = 0
        val outerRange = if (isVertical) matrix.height else matrix.width
        val innerRange = if (isVertical) matrix.width else matrix.height

        for (i in 0 until outerRange) {
            // The run state is reset for every line, so runs never carry across lines. If the
            // first cell equals -1, the zero-length run simply grows to 1, giving the same count
            // as a fresh start.
            var lastBit: Byte = -1
            var currentRunLength = 0

            for (j in 0 until innerRange) {
                val currentBit = if (isVertical) matrix.bytes[i][j] else matrix.bytes[j][i]

                if (currentBit == lastBit) {
                    currentRunLength++
                } else {
                    // A run is scored only when it ends, that is, when the value changes.
                    if (currentRunLength >= 5) {
                        penalty += 3 + (currentRunLength - 5)
                    }
                    lastBit = currentBit
                    currentRunLength = 1
                }
            }

            // The final run in a line has no later change to close it, so it is scored here;
            // without this step, runs touching the line's end would add nothing.
            if (currentRunLength >= 5) {
                penalty += 3 + (currentRunLength - 5)
            }
        }

        return penalty
    }



    /**
     * Treats src and dest as parallel arrays and returns dest at the first index where src
     * matches, with null matching a null entry. Example: value "b", src [a, b, b], dest [x, y, z]
     * gives "y". No match returns null, which cannot be told apart from a matching null in dest.
     */
    inline fun lookupMappedString(value: String?, src: Array<out String?>, dest: Array<out String?>): String? {
        // Iterates only up to the shorter array; if either array is empty, the range 0..-1 is
        // empty and the result is null.
        for (i in 0..min(src.size, dest.size) - 1) {
            if (if (value == null) src[i] == null else value == src[i]) {
                return dest[i]
            }
        }
        return null
    }

    /**
     * Maps 0, 1, 2 to 1, 2, 3; every other input, including negatives, falls back to 1, so inputs
     * 0 and 7 both give 1.
     */
    inline fun lookupThreeValue(value: Int): Int {
        for (id in intArrayOf(1, 2, 3)) {
            if (id - 1 == value) {
                return id
            }
        }
        return 1
    }

    /**
     * Same scheme over six values: 0..5 map to 1..6, and anything else gives 1.
     */
    inline fun lookupSixValue(value: Int): Int {
        for (id in intArrayOf(1, 2, 3, 4, 5, 6)) {
            if (id - 1 == value) {
                return id
            }
        }
        return 1
    }

    /**
     * Three-state decode: 0 is false, 1 is true, and any other byte, such as -1, is null.
     */
    inline fun byteToBoolean(value: Byte): Boolean? {
        return when (value.toInt()) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    /**
     * Inverse of byteToBoolean: null encodes as -1, so every value survives a round trip through
     * both methods.
     */
    inline fun booleanToByte(value: Boolean?): Byte {
        return when (value) {
            false -> 0
            true -> 1
            else -> -1
        }
    }

    fun getGoogleAppId(context: Context, str: String?): String? {
            Preconditions.checkNotNull(context)
            val resources = context.resources
            // TextUtils.isEmpty is true for both null and "", so either one selects the
            // context-derived package instead of str.
            val identifier = resources.getIdentifier("google_app_id", "string", if (TextUtils.isEmpty(str)) ResourcePackage.of(context) else str)
            // getIdentifier returns 0 when no string resource with that name exists in the
            // package, which maps to null here.
            return if (identifier == 0) {
                null
            } else try {
                resources.getString(identifier)
            } catch (notFound: Resources.NotFoundException) {
                null
            }
        }



    /**
     * Returns the lowercase hex MD5 of the file's contents. It returns null when the MD5 algorithm
     * or the file is unavailable, and wraps read failures in RuntimeException.
     */
    fun computeMd5(file: File): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")

            var fileInputStream: InputStream
            try {
                fileInputStream = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                return null
            }

            // Reads in 8192-byte chunks; read returns -1 at end of stream, and the <= 0 test stops
            // the loop on that value.
            val data = ByteArray(8192)
            try {
                while (true) {
                    val read = fileInputStream.read(data)
                    if (read <= 0) {
                        break
                    }
                    messageDigest.update(data, 0, read)
                }
                // BigInteger(1, digest) treats the bytes as positive, and toString(16) drops
                // leading zeros, so a digest whose first byte is 0x0a gives 31 hex digits.
                val bigInteger = StringBuilder(BigInteger(1, messageDigest.digest()).toString(16).toString())
                // %32s left-pads to 32 characters with spaces, which then become '0', restoring
                // the dropped leading zeros.
                return String.format("%32s", bigInteger).replace(' ', '0')
            } catch (e: IOException) {
                throw RuntimeException("Unable to process file for MD5", e)
            } finally {
                // Runs on both the success and failure paths; a close error is swallowed so it
                // cannot replace the returned hash or the IOException being rethrown.
                try {
                    fileInputStream.close()
                } catch (e: IOException) {
                    // closing failures are ignored
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Returns the point reached by travelling distanceMeters from start along the initial bearing
     * on a sphere. Example: start (0, 0), bearing 90 and a distance of radius * π / 2 gives (0,
     * 90). The longitude is not wrapped, so a start of (0, 170) moved 20 degrees east gives 190.
     */
    fun offsetLatLng(start: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng {
        val radius: Double = 6371009.0
        // Dividing by the sphere radius turns meters into an angular distance in radians, which
        // all the trigonometry below works in.
        val distRadius: Double = distanceMeters / radius
        val bearingRad: Double = Math.toRadians(bearingDegrees)
        val startLatRad: Double = Math.toRadians(start.latitude)
        val startLonRad: Double = Math.toRadians(start.longitude)

        // Sine of the end latitude, from the spherical law of cosines applied to start latitude,
        // angular distance and bearing.
        val sinEndLat: Double = kotlin.math.cos(bearingRad) * (kotlin.math.sin(distRadius) * kotlin.math.cos(startLatRad)) +
                kotlin.math.cos(distRadius) * kotlin.math.sin(startLatRad)
        val endLatRad: Double = kotlin.math.asin(sinEndLat)
        // The atan2 of the east component over the north-adjusted component gives the longitude
        // change with the correct quadrant.
        val endLonRad: Double = startLonRad + kotlin.math.atan2(
            kotlin.math.sin(bearingRad) * (kotlin.math.sin(distRadius) * kotlin.math.cos(startLatRad)),
            kotlin.math.cos(distRadius) - kotlin.math.sin(startLatRad) * sinEndLat
        )

        val endLat: Double = Math.toDegrees(endLatRad)
        val endLng: Double = Math.toDegrees(endLonRad)

        return LatLng(endLat, endLng)
    }

    /**
     * Get the maximum distance from a point to any of the corners of a given rectangle.
     */
    fun maxDistanceToCorner(exposedCenterX: Float, exposedCenterY: Float, width: Float, height: Float): Float {
        // Distances from the point to the corners (0,0), (width,0), (width,height) and (0,height),
        // in that order.
        val distanceFrom00 = hypot(0 - exposedCenterX, 0 - exposedCenterY)
        val distanceFromWidth = hypot(width - exposedCenterX, 0 - exposedCenterY)
        val distanceFromWidthHeight = hypot(width - exposedCenterX, height - exposedCenterY)
        val distanceFrom0Height = hypot(0 - exposedCenterX, height - exposedCenterY)

        var maxDistance = distanceFrom00
        // Each test uses strict comparisons, so ties fall through to later corners; the value
        // returned is still the maximum. Example: point (10,10) in a 100 by 50 rectangle returns
        // hypot(90, 40), about 98.49.
        if (maxDistance > distanceFromWidth && maxDistance > distanceFromWidthHeight && maxDistance > distanceFrom0Height) {
            return maxDistance
        }

        maxDistance = distanceFromWidth
        if (maxDistance > distanceFromWidthHeight && maxDistance > distanceFrom0Height) {
            return maxDistance
        }

        maxDistance = distanceFromWidthHeight
        if (maxDistance > distanceFrom0Height) {
            return maxDistance
        }

        return distanceFrom0Height
    }


    fun checkNonEmptyId(id: String) {
        // Only the empty string is rejected; a whitespace-only ID passes.
        if (id.isEmpty()) {
            throw IllegalArgumentException("ID must have non-empty value.")
        }
    }

    fun requireNonNull(value: Any?, message: String?) {
        // Throws when the value is null and returns nothing, so callers cannot use it to narrow
        // the type.
        if (value == null) {
            throw NullPointerException(message)
        }
    }


    fun safeEquals(a: Any?, b: Any?): Boolean {
        // The identity check covers the case where both are null; after that, a single null gives
        // false before equals is called.
        if (a === b) return true
        if (a == null || b == null) return false
        return a == b
    }

    fun checkInRange(field: DateTimeField, fieldValue: Int, startInclusive: Int, endInclusive: Int) {
        // Both bounds are inclusive: for the range 1..12, the value 12 passes and 13 throws.
        if (fieldValue < startInclusive || fieldValue > endInclusive) {
            throw FieldValueOutOfRangeException(field.getType(), fieldValue, startInclusive, endInclusive)
        }
    }

    fun requireInRange(field: FieldTypes.Type, fieldValue: Int, startInclusive: Int, endInclusive: Int) {
        // Same inclusive check as checkInRange, but it takes the field type directly instead of
        // calling getType().
        if (fieldValue < startInclusive || fieldValue > endInclusive) {
            throw FieldValueOutOfRangeException(field, fieldValue, startInclusive, endInclusive)
        }
    }
    fun addExact(a: Long, b: Long): Long {
        val result = a + b
        // Overflow happens only when both operands have the same sign and the result's sign
        // differs. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so a xor result is
        // negative while a xor b is not, and it throws. Operands with mixed signs can never
        // overflow.
        if ((a xor result) < 0 && (a xor b) >= 0) {
            throw ArithmeticException("The calculation caused an overflow: $a + $b")
        }
        return result
    }
    fun toIntExact(a: Long): Int {
        // Checked before narrowing because toInt keeps only the low 32 bits: 2147483648 would
        // otherwise become -2147483648.
        if (a < Int.MIN_VALUE || a > Int.MAX_VALUE) {
            throw ArithmeticException("Value cannot fit in an int: $a")
        }
        return a.toInt()
    }

    /**
     * Refers to the object itself, so it always returns the same single instance.
     */
    val defaultInstance: SdkUtils = this

    @Throws(ParseException::class)
    fun parseDateTime(dateTime: DateAndTimeJsonModel, timeZoneOffset: TimeZone?): Date {
        // The calendar starts at the current instant, so if date is null the result keeps today's
        // date and the current seconds and milliseconds.
        val dateAndTime = Calendar.getInstance()
        if (timeZoneOffset != null) {
            dateAndTime.timeZone = timeZoneOffset
        }
        val date = dateTime.date
        if (date != null) {
            // The formatter uses the default time zone, not timeZoneOffset, so the parsed instant
            // is midnight in the default zone; a string that does not match the pattern throws
            // ParseException.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateAndTime.time = df.parse(date)
                ?: throw IllegalStateException("Invalid date format: $df")
        }
        // Hour and minute are set after the date because assigning time overwrites every calendar
        // field; they are read in the calendar's zone.
        dateAndTime[Calendar.HOUR_OF_DAY] = dateTime.hour
        dateAndTime[Calendar.MINUTE] = dateTime.minutes
        return dateAndTime.time
    }

    /**
     * Reads the array as longitude, latitude pairs. Example: [10.0, 50.0, 12.0, 52.0] gives a
     * north-west corner of (52, 10) and a south-east corner of (50, 12). An odd-length or empty
     * array leaves no points, and require then throws IllegalArgumentException.
     */
    fun toGeoBoundingBox(sourceBoundingBox: DoubleArray): GeoBoundingBox = run {
        val coordinates = if (sourceBoundingBox.size % 2 == 0) {
            sourceBoundingBox.asList().chunked(2)
        } else {
            null
        }
        val listOfPairs = mutableListOf<GeoPoint>()
        coordinates?.forEach {
            listOfPairs.add(GeoPoint(latitude = it[1], longitude = it[0]))
        }
        val points = listOfPairs.toList()
        require(points.isNotEmpty()) { "coordinates shouldn't be empty" }
        // Clamp every point to the supported latitude and longitude ranges
        val clampedPoints = points.map {
            // Each point is clamped to latitude -85.3..85.3 and longitude -180..180 before the
            // extremes are taken.
            GeoPoint(latitude = it.latitude.coerceIn(-85.3, 85.3), longitude = it.longitude.coerceIn(-180.0, 180.0))
        }
        val minLatitude = clampedPoints.minOf { it.latitude }
        val maxLatitude = clampedPoints.maxOf { it.latitude }
        // Grow the west/east span by the smaller way round the antimeridian-aware circle
        var westEast = Pair(Double.NaN, Double.NaN)
        for (point in clampedPoints) {
            val longitude = point.longitude
            // NaN marks "no span yet", so the first longitude seeds both west and east.
            if (westEast.first.isNaN()) {
                westEast = Pair(longitude, longitude)
                continue
            }
            val (west, east) = westEast
            // When west > east the span crosses the antimeridian and covers longitudes at or
            // beyond west, or at or before east.
            val isInside = if (west > east) west <= longitude || longitude <= east else west <= longitude && longitude <= east
            if (isInside) {
                continue
            }
            // Extends whichever side needs the shorter eastward gap. Example: span 170..175 and
            // point -175: west needs (170 + 175 + 360) % 360 = 345, east needs (-175 - 175 + 360)
            // % 360 = 10, so east becomes -175 and the span wraps.
            westEast = if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                Pair(longitude, east)
            } else {
                Pair(west, longitude)
            }
        }
        val (west, east) = westEast
        // The first corner is the north-west one (max latitude, west), the second the south-east
        // one (min latitude, east).
        GeoBoundingBox(GeoPoint(latitude = maxLatitude, longitude = west), GeoPoint(latitude = minLatitude, longitude = east))
    }

    /**
     * Builds the category graph in two passes: first one node per id with its children and an
     * empty parent set, then each category is added as a parent of each of its children. A child
     * id with no category of its own makes getValue throw NoSuchElementException.
     */
    fun mapPoiCategories(poiCategoriesSearchResponseJson: PoiCategoriesSearchResponseJsonModel): InternalCategoryResponse {
        val jsonCategories = poiCategoriesSearchResponseJson.categories
        val predefinedCapacity = jsonCategories.size.coerceAtLeast(16)
        // LinkedHashMap keeps the input order, and the capacity is at least 16. A repeated id
        // replaces the earlier node.
        val categories = jsonCategories.fold(LinkedHashMap<Long, PoiCategoryNode>(predefinedCapacity)) { categoryMap, jsonCategory ->
            val id = jsonCategory.id
            val category = Category(id.toInt())
            val parentIds = mutableSetOf<Category>()
            val childIds = jsonCategory.childCategoryIds.map { Category(it.toInt()) }.toSet()
            val synonyms = jsonCategory.synonyms
            categoryMap[id] = PoiCategoryNode(
                category,
                jsonCategory.name,
                parentIds,
                childIds,
                synonyms
            )
            categoryMap
        }
        // Needs every node to exist before any parent link is added, which is why it cannot be
        // merged with the fold above.
        jsonCategories.forEach { jsonCategory ->
            jsonCategory.childCategoryIds.forEach { childCategoryId ->
                categories.getValue(childCategoryId).parents.add(
                    Category(jsonCategory.id.toInt()
                    )
                )
            }
        }
        // Converts each node into the public category type, keeping the Long ids as keys and the
        // parent sets filled in by the second pass.
        return InternalCategoryResponse(
            categories.mapValues { entry ->
                entry.value.run {
                    PoiCategory(
                        category = category,
                        name = name,
                        parents = parents,
                        children = children,
                        synonyms = synonyms
                    )
                }
            }
        )
    }


    /**
     * Null results or null segments become empty lists. The segment type is matched after
     * lowercase(), which is locale-independent, so "BRAND" matches "brand". Unknown types, and
     * category segments without an id, map to null and are dropped by mapNotNull.
     */
    fun mapAutocompleteResponse(response: AutocompleteSearchResponseJsonModel) =
        AutocompleteResponse(
            summary = response.summary.run {
                // A missing geo bias stays null instead of producing a bias with default values.
                AutocompleteSummary(
                    inputQuery = inputQuery,
                    geoBias = geoBias?.let { geoBiasSummaryJsonModel ->
                        GeoBias(
                            position = geoBiasSummaryJsonModel.position.toGeoPoint(),
                            radius = Distance.meters(geoBiasSummaryJsonModel.radius)
                        )
                    }
                )
            },
            results = response.results?.map { jsonSearchResult ->
                AutocompleteResult(
                    segments = jsonSearchResult.segments?.mapNotNull { jsonSearchSegment ->
                        when (jsonSearchSegment.type.lowercase()) {
                            "brand" -> AutocompleteSegmentBrand(brand = Brand(name = jsonSearchSegment.value))
                            "category" -> jsonSearchSegment.id
                                ?.let { Category(it.toInt()) }
                                ?.let { category ->
                                    PoiCategory(
                                        category = category,
                                        name = jsonSearchSegment.value
                                    )
                                }
                                ?.let { poiCategory ->
                                    AutocompleteSegmentPoiCategory(
                                        poiCategory = poiCategory,
                                        matchedAlternativeName = jsonSearchSegment.matchedAlternativeName ?: ""
                                    )
                                }
                            "plaintext" -> AutocompleteSegmentPlainText(text = jsonSearchSegment.value)
                            else -> null
                        }
                    } ?: emptyList()
                )
            } ?: emptyList()
        )


    /**
     * Fifteen names, created on first access and kept in the listed order.
     */
    val reservedUserPropertyNames by lazy {
        arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )
    }

    /**
     * Fifteen entries, created lazily on first access and kept in the listed order.
     */
    val reservedParamAliases by lazy {
        arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )
    }

}
