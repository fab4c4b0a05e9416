/*
 * Logs an app-events message when the graph request completes, whatever the response.
 */
package com.obsatro.online.sdk.common.internal

class AppIndexSentListener : GraphRequest.Callback {
  override fun onCompleted(response: GraphResponse) {
    Logger.log(
      LoggingBehavior.APP_EVENTS, DeviceInfoProvider.getAttributionId(),
      "App index sent to FB!"
    )
  }
}
