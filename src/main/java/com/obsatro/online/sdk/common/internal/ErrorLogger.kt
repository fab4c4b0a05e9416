/*
 * Groups unrelated static helpers with a small object that also acts as a value provider, a
 * component factory and a sorted-set factory. The view helpers reach hidden View members by
 * reflection. Each member is resolved once and cached, with a resolved flag, in companion fields
 * that every instance shares. Other helpers convert parsed polygon models to geometry objects and
 * tag SDK features found in a throwable's stack before saving an error report. Others build image
 * staging requests from file or content Uris, copy bitmap pixels into RGB triplets, write
 * fixed-width and Exp-Golomb bit codes, and classify HTTP method names. The companion also holds
 * constant event-name lists and attribute-id arrays.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import com.frendee.lavevent.R
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.obsatro.online.sdk.common.internal.SdkFeatureRegistry.FeatureKind
import com.obsatro.sdk.geojson.parser.model.MultiPolygonJsonModel
import com.obsatro.sdk.geojson.parser.model.PolygonJsonModel
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.HashSet
import java.util.TreeSet

/**
 * Holds no per-instance fields; every cache lives in the companion, so the two shared instances
 * and any new one see the same reflected members.
 */
class ErrorLogger : ValueProvider, InstanceFactory, SortedSetFactory {
    /**
     * Looks up the hidden View.setFrame(int, int, int, int) on the first call only. A failed
     * lookup still counts as resolved, so later calls find a null method and do nothing.
     */
    fun setFrameCompat(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameMethodResolved) {
            try {
                val cls = View::class.java
                val intType = Integer.TYPE
                val method = cls.getDeclaredMethod("setFrame", *arrayOf(intType, intType, intType, intType))
                setFrameMethod = method
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // Set after both success and failure, so reflection is attempted once per process, not
            // once per call.
            setFrameMethodResolved = true
        }
        // An IllegalAccessException is ignored and the frame is left unchanged; an exception
        // thrown inside setFrame is unwrapped and rethrown as a RuntimeException carrying its
        // cause.
        setFrameMethod?.let {
            try {
                val method = it
                method.invoke(view, *arrayOf(left, top, right, bottom))
            } catch (unused: IllegalAccessException) {

            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }

        }
    }

    /**
     * Writes visibility straight into the View's private flag field instead of calling
     * setVisibility, so none of setVisibility's own side effects run. The field is resolved once,
     * as in setFrameCompat; when it is missing, the call does nothing.
     */
    fun setViewVisibility(view: View?, visibility: Int) {
        if (!viewFlagsFieldResolved) {
            try {
                View::class.java.getDeclaredField("mViewFlags").run {
                    viewFlagsField = this
                    isAccessible = true
                }
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Same resolve-once rule as setFrameMethodResolved, so a missing field is looked up
            // only one time.
            viewFlagsFieldResolved = true
        }
        viewFlagsField?.apply {
            try {
                // With flags 13 (binary 1101) and visibility 4, flags and not 12 gives 1, then or
                // 4 gives 5, so only bits 2 and 3 change; any bits of visibility outside 0xC are
                // ORed in as well.
                val flags = this.getInt(view)
                val field = this
                view.let {
                    // Replace the visibility bits (mask 0xC) of the view flags
                    field.setInt(view, visibility or (flags and 12.inv()))
                }
            } catch (unused: IllegalAccessException) {
            }
        }

    }

    /**
     * Reads the current value from the shared FlagValueSource instance on every call and converts
     * it to Int; nothing is cached here.
     */
    override fun getValue(): Any? {
        return FlagValueSource.instance.get().value().toInt()
    }

    /**
     * Passes the container straight to the analytics connector registrar's generated factory
     * lambda and returns whatever it builds.
     */
    override fun createComponent(componentContainer: DependencyContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(componentContainer)
    }


    /**
     * Returns a new, empty TreeSet on each call; with no comparator, its elements must be mutually
     * Comparable or insertion throws ClassCastException.
     */
    override fun createSortedSet(): Any {
        return TreeSet<Any>()
    }

    companion object {

        /**
         * Gate for recordFeaturesFromStack: while false, that method returns without touching
         * preferences or reports.
         */
        @JvmField
        var errorReportingEnabled = false
        @JvmField
        val reservedEventNames: Array<String> = arrayOf(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "firebase_campaign"
        )

        /**
         * Attribute ids in a fixed order; when such an array is passed to obtainStyledAttributes,
         * the result's indices follow this order, so reordering entries shifts every index.
         */
        @JvmField
        val mapOptionsAttrs: IntArray =
            intArrayOf(
                R.attr.ambientEnabled,
                R.attr.cameraBearing,
                R.attr.cameraMaxZoomPreference,
                R.attr.cameraMinZoomPreference,
                R.attr.cameraTargetLat,
                R.attr.cameraTargetLng,
                R.attr.cameraTilt,
                R.attr.cameraZoom,
                R.attr.latLngBoundsNorthEastLatitude,
                R.attr.latLngBoundsNorthEastLongitude,
                R.attr.latLngBoundsSouthWestLatitude,
                R.attr.latLngBoundsSouthWestLongitude,
                R.attr.liteMode,
                R.attr.mapType,
                R.attr.uiCompass,
                R.attr.uiMapToolbar,
                R.attr.uiRotateGestures,
                R.attr.uiScrollGestures,
                R.attr.uiScrollGesturesDuringRotateOrZoom,
                R.attr.uiTiltGestures,
                R.attr.uiZoomControls,
                R.attr.uiZoomGestures,
                R.attr.useViewLifecycle,
                R.attr.zOrderOnTop
            )

        /**
         * Cache for the reflected setFrame; it is null both before the lookup and after a failed
         * one, and setFrameMethodResolved tells the two apart.
         */
        @JvmField
        var setFrameMethod: Method? = null
        @JvmField
        var setFrameMethodResolved = false
        /**
         * Cache for the reflected flag field, paired with viewFlagsFieldResolved in the same way
         * as setFrameMethod.
         */
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldResolved = false
        @JvmField
        val drawableAttrs: IntArray = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )
        @JvmField
        val idDrawableAttrs: IntArray =
            intArrayOf(android.R.attr.id, android.R.attr.drawable)
        @JvmField
        val transitionAttrs: IntArray = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )
        @JvmField
        val orientationAttrs: IntArray =
            intArrayOf(android.R.attr.orientation)
        @JvmField
        val base64Alphabet: ByteArray = byteArrayOf(
            65,
            66,
            67,
            68,
            69,
            70,
            71,
            72,
            73,
            74,
            75,
            76,
            77,
            78,
            79,
            80,
            81,
            82,
            83,
            84,
            85,
            86,
            87,
            88,
            89,
            90,
            97,
            98,
            99,
            100,
            101,
            102,
            103,
            104,
            105,
            106,
            107,
            108,
            109,
            110,
            111,
            112,
            113,
            114,
            115,
            116,
            117,
            118,
            119,
            120,
            121,
            122,
            48,
            49,
            50,
            51,
            52,
            53,
            54,
            55,
            56,
            57,
            43,
            47
        )

        /**
         * Asks the container for a Context with no qualifier and no parameters. Any Exception,
         * including a failed cast, becomes a ContextResolutionException with setup guidance, and
         * the original exception is not attached as its cause.
         */
        @kotlin.jvm.JvmStatic
        fun resolveContext(koinComponent: ClassOwner): Context {
            return try {
                koinComponent.resolve(null, Context::class, null) as Context
            } catch (e: Exception) {
                throw ContextResolutionException(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }

        /**
         * Marks the definition by storing true under the key isViewModel in its property data.
         */
        @kotlin.jvm.JvmStatic
        fun setIsViewModel(beanDefinition: DefinitionEntry) {
            beanDefinition.properties.data.put("isViewModel", true)
        }

        /**
         * The first entry of polygon.a becomes the first line string, and each later entry becomes
         * one line string in the second argument; every position is mapped through toPosition. An
         * empty polygon.a makes first() throw NoSuchElementException, and a null polygon.b gives a
         * null bounding box.
         */
        @kotlin.jvm.JvmStatic
        fun toPolygon(polygon: PolygonJsonModel): GeoPolygon {
            return GeoPolygon(
                GeoLineString(
                    polygon.a.first().map { position -> position.a.toPosition() }
                ),
                polygon.a.drop(1).map { lineStringItem ->
                    GeoLineString(
                        lineStringItem.map { position -> position.a.toPosition() }
                    )
                },
                polygon.b?.toGeoBoundingBox()
            )
        }

        /**
         * Builds each item the same way as toPolygon, but items get no bounding box of their own;
         * only multiPolygon.b, when present, is converted, once, for the whole result.
         */
        @kotlin.jvm.JvmStatic
        fun toMultiPolygon(multiPolygon: MultiPolygonJsonModel): GeoMultiPolygon {
            return GeoMultiPolygon(
                multiPolygon.a.map { polygonItem ->
                    GeoPolygon(
                        GeoLineString(
                            polygonItem.first().map { position -> position.a.toPosition() }
                        ),
                        polygonItem.drop(1).map { lineStringItem ->
                            GeoLineString(
                                lineStringItem.map { position -> position.a.toPosition() }
                            )
                        }
                    )
                }.toList(),
                multiPolygon.b?.toGeoBoundingBox()
            )
        }

        /**
         * Does nothing unless errorReportingEnabled is true and throwable is non-null. Each stack
         * frame is matched by class-name prefix to a feature. Every matched feature is stored in
         * shared preferences and collected, and the collected set is saved as one ErrorReport when
         * ReportingPolicy allows it.
         */
        @kotlin.jvm.JvmStatic
        fun recordFeaturesFromStack(throwable: Throwable?) {
            if (errorReportingEnabled && throwable != null) {
                val features = JSONArray()
                // A set, so a feature seen in many frames appears only once in the report.
                val disabledFeatures: MutableSet<String> = HashSet<String>()
                for (stackTraceElement in throwable.stackTrace) {
                    val featureMapping = SdkFeatureRegistry.featureMapping
                    // Fills the shared prefix table only while it is empty, under a lock on the
                    // registry instance, so concurrent first calls do not both populate it; later
                    // frames and calls reuse the filled table.
                    synchronized(SdkFeatureRegistry.instance) {
                        if (featureMapping.isEmpty()) {
                            featureMapping[FeatureKind.AAM] = arrayOf("com.facebook.appevents.aam.")
                            featureMapping[FeatureKind.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            featureMapping[FeatureKind.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            featureMapping[FeatureKind.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            featureMapping[FeatureKind.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            featureMapping[FeatureKind.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            featureMapping[FeatureKind.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            featureMapping[FeatureKind.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            featureMapping[FeatureKind.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            featureMapping[FeatureKind.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            featureMapping[FeatureKind.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            featureMapping[FeatureKind.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                    }
                    // Takes the first entry, in the map's iteration order, that has a matching
                    // prefix. A frame whose class name starts with the AAM prefix yields
                    // FeatureKind.AAM; a frame outside every prefix yields Unknown and is skipped.
                    val feature = featureMapping.entries.firstNotNullOfOrNull {
                        (k, v) -> if (v.any { str -> stackTraceElement.className.startsWith(str) }) k else null
                    } ?: FeatureKind.Unknown
                    if (feature != FeatureKind.Unknown) {
                        // The key is a fixed prefix joined with the feature's toString, and the
                        // value is a fixed version string. apply commits in memory and writes to
                        // disk asynchronously. This write happens even when ReportingPolicy later
                        // blocks the report.
                        AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit().putString("FBSDKFeature$feature", "13.0.0").apply()
                        disabledFeatures.add(feature.toString())
                    }
                }
                // A report is saved only when at least one feature matched, so a stack of only
                // Unknown frames writes neither preferences nor a report.
                if (ReportingPolicy.isEnabled() && !disabledFeatures.isEmpty()) {
                    for (it in disabledFeatures) {
                        features.put(it)
                    }
                    ErrorReport(features).save()
                }
            }
        }

        /**
         * Both accepted schemes produce a POST to me/staging_resources with a single attachment
         * under the key file, always labelled image/png.
         */
        @kotlin.jvm.JvmStatic
        @Throws(FileNotFoundException::class)
        fun buildImageStagingRequest(
            accessToken: AuthToken?,
            uri: Uri,
            callback: PhotoStagingCallback?
        ): ApiRequest {
            val path = uri.path
            val glCapabilities: Boolean
            glCapabilities = "file" == uri.scheme
            // A file Uri with a null path fails this test and, since it is not a content Uri,
            // reaches the SdkUsageException below. ParcelFileDescriptor.open throws
            // FileNotFoundException for a missing file, which is why the method declares it.
            return if (glCapabilities && path != null) {
                ApiRequest(
                    accessToken,
                    "me/staging_resources",
                    Bundle(1).apply {
                        putParcelable(
                            "file",
                            ApiRequest.Attachment(
                                ParcelFileDescriptor.open(
                                    File(path),
                                    ParcelFileDescriptor.MODE_READ_ONLY
                                ),
                                "image/png"
                            )
                        )
                    },
                    RequestMethod.POST,
                    callback
                )
            } else {
                // A content Uri is attached as the Uri itself, so no file is opened at this point.
                if ("content" == uri.scheme) {
                    ApiRequest(
                        accessToken,
                        "me/staging_resources",
                        Bundle(1).apply {
                            putParcelable(
                                "file",
                                ApiRequest.Attachment(uri, "image/png")
                            )
                        }, RequestMethod.POST, callback
                    )
                } else {
                    throw SdkUsageException("The image Uri must be either a file:// or content:// Uri")
                }
            }
        }

        @JvmField
        val primaryInstance = ErrorLogger()
        @JvmField
        val secondaryInstance = ErrorLogger()
        @JvmField
        val adImpressionEvents: Array<String> = arrayOf("ad_impression")
        @JvmField
        val internalEventNames: Array<String> = arrayOf(
            "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"
        )
        @JvmField
        val ecommerceEventNames: Array<String> = arrayOf(
            "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"
        )

        /**
         * Copies pixels into partitions[0] as consecutive red, green and blue values, dropping
         * alpha; the target needs room for width × height × 3 values. For example, pixel
         * 0xFF112233 writes 17, 34 and 51.
         */
        @kotlin.jvm.JvmStatic
         fun extractRgbPixels(image: Bitmap, result: BlockGrid) {
            val channels = result.partitions[0]
            val pixels: IntArray = IntArray(image.width * image.height)
            // Fills the buffer row-major with the stride equal to the width, so the rows sit back
            // to back with no gaps.
            image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
            var pixelIndex = 0
            var outIndex = 0
            var column = 0
            // pixelIndex and outIndex keep counting across rows, because the buffer has no padding
            // between rows; only column is reset for each row.
            for (row in 0 until image.height) {
                column = 0
                while (column < image.width) {
                    val pixel = pixels[pixelIndex]
                    channels[outIndex] = ((pixel shr 16) and 255)
                    channels[outIndex + 1] = ((pixel shr 8) and 255)
                    channels[outIndex + 2] = (pixel and 255)
                    column++
                    pixelIndex++
                    outIndex += 3
                }
            }
        }

        // Writes the lowest `count` bits of `bits`, most significant first
        @kotlin.jvm.JvmStatic
        fun writeLongBits(bitWriter: BitWriter, bits: Long, count: Int) {
            // For bits 5 and count 4, the shifts are 3, 2, 1 and 0, so the bits written are 0, 1,
            // 0, 1; a count of 0 writes nothing.
            var index = 0
            while (index < count) {
                bitWriter.writeBit(((bits shr (count - index - 1)) and 1).toInt())
                index++
            }
        }

        /**
         * Writes number as an order-0 Exp-Golomb code: numBits zero bits, then a one bit, then
         * number minus value in numBits bits, where value ends as 2^numBits - 1.
         */
        @kotlin.jvm.JvmStatic
        fun writeExpGolomb(bitW: BitWriter, number: Int) {
            require(number >= 0) { "Value must be between 0 and 32766: $number" }
            var step: Int
            var numBits = 0
            var value = 0
            // For 5, value grows 0, 1, 3 while numBits reaches 2, and 5 < 3 + 4 stops the loop, so
            // the output is two zeros, a one, then 2 in two bits. For 0 the loop stops at once and
            // only a single 1 bit is written. 32766 is the largest value accepted: at numBits 14,
            // value 16383 plus step 16384 exceeds it.
            while (true) {
                if (numBits < 15) {
                    step = 1 shl numBits
                    if (number < value + step) {
                        break
                    }
                    value += step
                    numBits++
                } else {
                    // Once numBits reaches 15, value is 32767. Any number from 32767 up is
                    // rejected, and so is any negative number.
                    throw IllegalArgumentException("Value must be between 0 and 32766: $number")
                }
            }

            bitW.writeBits(0, numBits)
            bitW.writeBit(1)
            bitW.writeBits(number - value, numBits)
        }

        /**
         * Maps 0 through 6 to 1 through 7, so 3 gives 4; any other input, including 7 and
         * negatives, gives 0.
         */
        @kotlin.jvm.JvmStatic
        fun shiftToOneBased(from : Int): Int {
            return when (from) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }

        /**
         * Only the empty string is rejected; a blank ID such as a single space passes.
         */
        @kotlin.jvm.JvmStatic
        fun checkIdNotEmpty(id: String) {
            if (id.isEmpty()) {
                throw IllegalArgumentException("ID must have non-empty value.");
            }
        }

        /**
         * Matches exact upper-case names only, so get returns false; GET and HEAD are in neither
         * list and also return false.
         */
        @JvmStatic
        fun isKnownHttpMethod(method: String): Boolean {
            return hasRequestBody(method) ||
                    method == "OPTIONS" ||
                    method == "DELETE" ||
                    method == "PROPFIND" ||
                    method == "MKCOL" ||
                    method == "LOCK";
        }

        /**
         * True only for the five listed names; the comparison is case-sensitive, so lower-case
         * names return false.
         */
        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            return method == "POST" ||
                    method == "PUT" ||
                    method == "PATCH" ||
                    method == "PROPPATCH" ||
                    method == "REPORT";
        }

    }
}
