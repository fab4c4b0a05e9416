/*
 * Sends search requests through an OkHttp client whose interceptor adds headers from the search
 * config and whose responses use an on-disk cache. Outcomes come back as Either values. execute
 * maps thrown call failures to a Left, and handleErrorResponse maps a failed Response to a typed
 * ErrorResult Left and closes it. RequestFactory stamps each request with a fresh tracking header
 * and no-cache control.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.SearchErrorJsonModel
import java.io.File
import java.util.UUID
import kotlinx.serialization.decodeFromString
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SearchHttpClient(
    searchConfig: SearchService
) {
    val responseParser = JsonConfig()
    val endpoints: SearchServiceLocator
    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(
                SearchHeaderInterceptor(
                    searchConfig
                )
            )
            .apply {
                // The cache sits in the app cache directory under http-cache, limited to 150 *
                // 1024 = 153,600 bytes.
                cache(Cache(File(searchConfig.context.cacheDir, "http-cache"), 150 * 1024L))
            }
            .build()

    init {
        endpoints = SearchServiceLocator(searchConfig)
    }

    /**
     * The body is read into a string once, because it serves both as the default HttpError payload
     * and as the JSON to parse. With no body, the result falls back to HttpError with the status
     * code and status message.
     */
    fun handleErrorResponse(
        failedResponse: Response
    ): Either.EitherLeft<ErrorResult> {
        val responseBody =
            failedResponse.body?.let { responseBody ->
                val responseString = responseBody.string()
                var parseError: ErrorResult = ErrorResult.HttpError(failedResponse.code, responseString)

                val errorHoldingResponse: Either<Throwable, SearchErrorJsonModel> =
                    kotlin.runCatching { responseParser.json.decodeFromString<SearchErrorJsonModel>(responseString) }.toEither()

                // If the body parses, code "BadRequest" gives BadRequestError and any other code
                // gives ServerError, each with the message or "". If it does not parse, a header
                // value of exactly "Account Inactive" gives NoContentError; otherwise the default
                // HttpError stays.
                when {
                    errorHoldingResponse is Either.EitherRight -> {
                        val detailedErrorJson = errorHoldingResponse.rightValue.detailedError
                        parseError = detailedErrorJson.code.let {
                            if (it == "BadRequest") {
                                ErrorResult.BadRequestError(detailedErrorJson.message ?: "")
                            } else {
                                ErrorResult.ServerError(detailedErrorJson.message ?: "")
                            }
                        }
                    }

                    (errorHoldingResponse is Either.EitherLeft) && failedResponse.headers.any { header ->
                        header.second == "Account Inactive"
                    } -> {
                        parseError = ErrorResult.NoContentError()
                    }
                }
                parseError.takeIf { error -> error != null }
            }
                ?: ErrorResult.HttpError(failedResponse.code, failedResponse.message)

        // The response is closed only after its body has been read, on both the body and no-body
        // paths.
        failedResponse.close()

        return Either.EitherLeft(responseBody)
    }

    /**
     * Only exceptions, from logging or from the call, become a NetworkError Left, carrying the
     * exception message or "". A response with any HTTP status, error codes included, comes back
     * as Right.
     */
    fun execute(request: Request): Either<ErrorResult, Response> {
        val result = runCatching {
            RequestLogger.logRequest(request)
            client.newCall(request).execute()
        }.toEither()
        return when (result) {
            is Either.EitherLeft -> Either.EitherLeft(ErrorResult.NetworkError(result.leftValue.message ?: ""))
            is Either.EitherRight -> result
        }
    }

    class RequestFactory {
        companion object {
            fun buildRequest(
                urlBuilder: HttpUrl.Builder,
                requestBuilder: Request.Builder
            ): Request {
                // no-cache makes the client revalidate with the server instead of serving a stored
                // response.
                val cacheControl = CacheControl.Builder().noCache().build()
                return requestBuilder
                    .url(urlBuilder.build())
                    .header("Tracking-ID", UUID.randomUUID().toString())
                    .cacheControl(cacheControl)
                    .build()
            }
        }
    }
}
