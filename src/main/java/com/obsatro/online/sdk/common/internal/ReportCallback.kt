/*
 * Handles the server response for a batch of error reports. When kind is nonzero and CrashGuard
 * does not block ErrorReportSender, each report's value is logged through AnalyticsLogger. That
 * happens only if the response has no error and its JSON success flag is true. Other throwables go
 * to CrashGuard.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONException

class ReportCallback(reports: List<*>, @JvmField val kind: Int) : FormBuilder.RequestBody2 {
  @JvmField
  val captured: Any = reports

  @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: GraphResponse) {
      if (this.kind != 0) {
        val validReports = captured as List<*>
        if (CrashGuard.isBlocked(ErrorReportSender::class.java)) return
        try {
          try {
            // Reports are handed on only when the server confirms success
            response.error?:run{
              if (response.jsonObject?.getBoolean("success") == true)
                (validReports as List<ErrorReport>).forEach { report ->
                  AnalyticsLogger.log(report.value)
                }
            }
          } catch (e: JSONException) {
            // a malformed response leaves the reports untouched
          }
        } catch (e: Throwable) {
          CrashGuard.handle(ErrorReportSender::class.java, e)
        }
      } else {
        // Kind 0 passes the captured list to CallbackChecks instead.
        CallbackChecks.checkCaptured(captured)
      }
    }
}
