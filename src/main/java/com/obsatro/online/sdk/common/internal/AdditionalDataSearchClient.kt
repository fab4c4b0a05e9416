/*
 * Builds a GET request to the additional-data search endpoint from the configured base URL, API
 * key and the caller's options, runs it on the calling thread through the shared HTTP client, and
 * turns the reply into an Outcome. The work is a chain of Attempt stages: transport, status check,
 * body read, JSON decode and mapping to GeometryResponse entries. Each stage runs only on a
 * Success from the one before, so the first Failure passes through all later stages unchanged and
 * is what gets returned. NetworkComponents is built once per client and supplies the config, HTTP
 * client and parser used by every call.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import com.obsatro.sdk.search.additionaldata.online.internal.model.AdditionalDataSearchResponseJsonModel
import java.net.URL
import java.util.UUID
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/** Client for Online Additional Data Search API. */
class AdditionalDataSearchClient(
    context: Context,
    apiKey: String,
    url: URL? = null,
) {

    /**
     * Built once in the constructor, so a null url falls back to DefaultEndpoints.defaultUrl for
     * the lifetime of this client.
     */
    @JvmField
    val service: NetworkComponents = NetworkComponents(
        AdditionalDataConfig(
            apiUrl = url ?: DefaultEndpoints.defaultUrl,
            apiKey = apiKey,
            requestHeaderProvider = HeadersProvider(context),
        ),
    )

    /**
     * Requests retrieve details by geometry ids.
     *
     * @param additionalDataOptions parameters for this request.
     * @return the server response data.
     */
    @Suppress("UNCHECKED_CAST")
    fun searchAdditionalData(
        additionalDataOptions: OnlineAdditionalDataOptions,
    ): Outcome<OnlineAdditionalDataResponse, Throwable> {
        SdkLog.log(SdkLog.INSTANCE, { "request(additionalDataOptions=$additionalDataOptions)" }, 3)
        val components = service
        val config = components.requestFactory.config

        // Only scheme, host and port are taken from the configured URL, so any path it carries is
        // dropped and replaced by search/{apiVersion}/additionalData.json.
        val urlBuilder = HttpUrl.Builder()
            .scheme(config.apiUrl.protocol)
            .host(config.apiUrl.host)
            .addPathSegment("search")
            .addPathSegment(config.apiVersion)
            .addPathSegment("additionalData.json")
        // -1 means the URL has no explicit port
        config.apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }
        // Every request carries the configured key as a query parameter.
        urlBuilder.addQueryParameter("key", config.apiKey)
        QueryParameters.addList(urlBuilder, "geometries", additionalDataOptions.geometries)
        QueryParameters.addOptional(urlBuilder, "geometriesZoom", additionalDataOptions.geometriesZoom)

        // A fresh random UUID per call gives each request its own Tracking-ID header.
        val requestBuilder = Request.Builder()
            .get()
            .url(urlBuilder.build())
            .header("Tracking-ID", UUID.randomUUID().toString())
        // Provider headers are appended after Tracking-ID, so one with the same name adds a second
        // value rather than replacing it.
        for (header in config.requestHeaderProvider.headers()) {
            requestBuilder.addHeader(header.name, header.value())
        }
        val request = requestBuilder.build()

        // Exceptions from logging or from execute, such as I/O errors, are caught here and become
        // a Failure instead of being thrown.
        var attempt: Attempt<*> = ResultAdapter.toAttempt(
            runCatching {
                RequestLogger.log(request)
                components.httpClient.newCall(request).execute()
            },
        )

        attempt = when (attempt) {
            is Attempt.Failure -> attempt
            is Attempt.Success -> {
                val response = attempt.value as Response
                // A non-2xx status or a missing body closes the response to free the connection,
                // and the failure carries the code, e.g. "Response code is 404".
                if (response.isSuccessful && response.body != null) {
                    Attempt.Success(response.body!!)
                } else {
                    response.close()
                    Attempt.Failure<ResponseBody>(IllegalArgumentException("Response code is " + response.code))
                }
            }
        }

        attempt = when (attempt) {
            is Attempt.Failure -> attempt
            is Attempt.Success -> {
                val body = attempt.value as ResponseBody
                // use closes the body once it has been read into a String, even if reading throws.
                Attempt.Success(body.use { it.string() })
            }
        }

        // Decode errors are caught by runCatching and returned as a Failure.
        attempt = when (attempt) {
            is Attempt.Failure -> attempt
            is Attempt.Success -> {
                val text = attempt.value as String
                val parser = components.parser
                ResultAdapter.toAttempt(
                    runCatching {
                        if (AdditionalDataSearchResponseJsonModel::class != AdditionalDataSearchResponseJsonModel::class) {
                            throw IllegalArgumentException(
                                "Not supported response type: " + AdditionalDataSearchResponseJsonModel::class,
                            )
                        }
                        val json = parser.json
                        // The serializer is looked up from the parser's serializers module by the
                        // reflected type, then used to decode the text.
                        val serializer = json.serializersModule.serializer(typeOf<AdditionalDataSearchResponseJsonModel>())
                        json.decodeFromString(serializer, text) as AdditionalDataSearchResponseJsonModel
                    },
                )
            }
        }

        attempt = when (attempt) {
            is Attempt.Failure -> attempt
            is Attempt.Success -> {
                // Entries where both c and b are null are dropped; every other entry becomes one
                // GeometryResponse, with shape null when c is null.
                val model = attempt.value as AdditionalDataSearchResponseJsonModel
                Attempt.Success(
                    OnlineAdditionalDataResponse(
                        model.a
                            .filter { data -> data.c != null || data.b != null }
                            .map {
                                GeometryResponse(
                                    providerId = it.a,
                                    error = it.b,
                                    shape = it.c?.shape,
                                )
                            },
                    ),
                )
            }
        }

        // The cast is unchecked; on success the value here is the OnlineAdditionalDataResponse
        // built above.
        return OutcomeAdapter.toOutcome(attempt) as Outcome<OnlineAdditionalDataResponse, Throwable>
    }
}
