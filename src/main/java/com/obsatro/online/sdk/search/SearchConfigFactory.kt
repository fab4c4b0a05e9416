/*
 * Assembles a SearchConfig from the Android context. The API key comes from the manifest value
 * OnlineSearch.Key or from the caller. The endpoint comes from ConfigFileLoader, and the
 * application id and version come from ResourceUtils. The API and SDK versions are fixed literals.
 */
package com.obsatro.online.sdk.search

import android.content.Context
import com.obsatro.online.sdk.common.config.loader.SingleManifestValueLoader
import com.obsatro.online.sdk.common.util.ResourceUtils
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader

class SearchConfigFactory {
    companion object {
        fun create(context: Context) = create(
            context,
            loadApiKey(context)
        )

        private fun loadApiKey(context: Context): String =
            SingleManifestValueLoader(context, "OnlineSearch.Key").value

        fun create(context: Context, apiKey: String): SearchConfig {
            val endpoint: String = ConfigFileLoader
                .getSearchEndpoint(context)
            val applicationId: String = ResourceUtils.getApplicationUserAgent(context)
            val applicationVersion: String = ResourceUtils.getApplicationVersion(context)
            // Arguments are positional: endpoint, apiVersion "2", apiKey, sdkVersion "2.4.807",
            // applicationId, applicationVersion, matching SearchConfig's constructor order.
            return SearchConfig(
                endpoint, "2",
                apiKey, "2.4.807", applicationId, applicationVersion
            )
        }
    }
}
