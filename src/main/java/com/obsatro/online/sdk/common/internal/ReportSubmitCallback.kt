package com.obsatro.online.sdk.common.internal

import org.json.JSONException

class ReportSubmitCallback(
  private val reports: List<mn0>
) : jh0.b {

  override fun a(response: oh0) {
    try {
      // Only a null c with success true in d triggers AnalyticsLogger.l.
      if (response.c == null && response.d?.getBoolean("success") == true) {
        reports.forEach {
          AnalyticsLogger.l(it.a)
        }
      }
    } catch (e: JSONException) {
    }
  }
}
