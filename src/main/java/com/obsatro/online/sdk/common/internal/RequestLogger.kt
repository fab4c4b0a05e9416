package com.obsatro.online.sdk.common.internal

import okhttp3.Request
import okio.Buffer

/**
 * Utility class for logging information about HTTP requests, including query parameters and headers.
 * It provides a way to redact sensitive query parameters from logs.
 */
object RequestLogger {

    /**
     * Logs information about the given HTTP request, redacting query parameters whose names
     * contain specific keys.
     *
     * @param request The [Request] object representing the HTTP request.
     */
    fun logRequest(request: Request) {
        // Redacts sensitive query parameters based on predefined keys.
        val redactedUrl = request.url.newBuilder().apply {
            // Matching is by substring, so one key masks every parameter whose name contains it.
            RedactionKeys.QUERY_PARAMS.forEach { key ->
                request.url.queryParameterNames
                    .filter { it.contains(key) }
                    .forEach { paramName ->
                        if (request.url.queryParameter(paramName) != null) {
                            // Valueless parameters such as "?flag" are left as is; repeated values
                            // of one name collapse into a single masked value.
                            setQueryParameter(paramName, "***")
                        }
                    }
            }
        }.build()

        // Log the HTTP method and redacted URL.
        LogHelper.logInfo {
            "HTTP Method: ${request.method} URL: ${redactedUrl.toUrl()}"
        }

        // Logs headers whose names contain predefined keys, with their values redacted.
        RedactionKeys.HEADER_KEYS.forEach { key ->
            request.headers.names()
                .filter { it.contains(key) }
                .map { headerName ->
                    headerName to "***"
                }
                .forEach {
                    // Log the header name and redacted value.
                    LogHelper.logInfo {
                        "\"${it.first}\" Value: \"${it.second}\""
                    }
                }
        }

        // Logs the payload for POST requests.
        if (request.method.contains("POST")) {
            // A POST without a body logs nothing further.
            request.body?.let { requestBody ->
                val buffer = Buffer()
                // The body is written into an in-memory buffer just to read it back as text.
                requestBody.writeTo(buffer)
                // Log the HTTP POST payload.
                val payload = buffer.readUtf8()
                LogHelper.logInfo { "HTTP POST Payload: $payload" }
            }
        }
    }
}
