/*
 * Builds a dialog Uri at construction from the mobile host, the path prefix, a dialog segment and
 * the action.
 */
package com.obsatro.online.sdk.common.internal

import android.net.Uri
import android.os.Bundle

open class DialogIntentBuilder(action: String, bundle: Bundle?) {
  @JvmField
  var uri: Uri? = null

    companion object {
        @JvmStatic
        fun buildUri(bundle: Bundle?, action: String) =
            EmptyResult.build(
                ServerProtocol.getMobileUrl(),
                AppContextProvider.getPathPrefix() + "/dialog/" + action,
                bundle
            )
    }

   init {
      // A null bundle is replaced by an empty Bundle before the Uri is built.
      val bundle = bundle ?: Bundle()

      uri = buildUri(bundle, action)
   }
}
