/*
 * Immutable settings record. It takes a long constructor list but exposes only some of the values
 * as properties: smartLoginEnabled and loginRetries directly, and the rest through body vals.
 * AppIdInitTask reads dialogsEnabled as one of its two conditions for starting auto event setup.
 * Nested DialogFeatureConfig values can be created only from inside that class.
 */
package com.obsatro.online.sdk.common.internal

import android.net.Uri
import org.json.JSONArray
import java.util.EnumSet

class AppSettings(
        val smartLoginEnabled: Boolean,
        nuxContent: String,
        autoLogin: Boolean,
        val loginRetries: Int,
        smartLoginOptions: EnumSet<SmartLoginOption>,
        dialogConfigurations: Map<String, Map<String, DialogFeatureConfig>>,
        nuxEnabled: Boolean,
        errorClassification: ErrorClassification,
        smartLoginBookmarkIconURL: String,
        smartLoginMenuIconURL: String,
        smartLoginBookmarkEnabled: Boolean,
        dialogsEnabled: Boolean,
        eventBindings: JSONArray?,
        sdkUpdateMessage: String,
        eventTracking: Boolean,
        cacheEnabled: Boolean,
        webDialogDomain: String?,
        webDialogPath: String?,
        appSecret: String?
) {
    val smartLoginOptions: EnumSet<SmartLoginOption> = smartLoginOptions
    /**
     * A two-level lookup in which an outer String key gives a map, and an inner String key gives a
     * DialogFeatureConfig.
     */
    val dialogConfigurations: Map<String, Map<String, DialogFeatureConfig>> = dialogConfigurations
    val errorClassification: ErrorClassification = errorClassification
    /**
     * Nullable, unlike the other collections here.
     */
    val eventBindings: JSONArray? = eventBindings
    val sdkUpdateMessage: String = sdkUpdateMessage
    val nuxEnabled: Boolean = nuxEnabled
    /**
     * A false value keeps AppIdInitTask.initializeAppId from submitting its setup runnable.
     */
    val dialogsEnabled: Boolean = dialogsEnabled
    val smartLoginBookmarkEnabled: Boolean = smartLoginBookmarkEnabled
    val webDialogDomain: String? = webDialogDomain
    val webDialogPath: String? = webDialogPath
    val appSecret: String? = appSecret

    /**
     * The private constructor limits creation to code inside DialogFeatureConfig, such as its
     * companion. uri and versions are accepted as parameters but are not declared as properties.
     */
    class DialogFeatureConfig private constructor(
            val name: String,
            val url: String,
            uri: Uri?,
            versions: IntArray?
    ) {
        companion object
    }

    companion object
}
