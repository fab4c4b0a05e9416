/*
 * Downloads a POI photo over HTTP with OkHttp, writes the response body to a temporary file in the
 * app cache directory, then decodes that file into a Bitmap through the Glide wrappers, applying
 * the specification's disk and memory cache settings. poiPhotoDownload drives the flow: buildUrl
 * forms the request, createCacheFile and writeStreamToFile spool the body, and loadBitmap decodes
 * it before the file is deleted. Errors come back as Try failures wrapping a SearchException
 * rather than being thrown, and the network call runs synchronously through execute().
 */
package com.obsatro.online.sdk.search.poi.photos

import android.content.Context
import android.graphics.Bitmap

import com.obsatro.online.sdk.common.functional.Supplier
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.common.internal.GlideRequestManager
import com.obsatro.online.sdk.common.internal.GlideExecutors
import com.obsatro.online.sdk.common.internal.GlideFutureTarget
import com.obsatro.online.sdk.common.internal.GlideLoader
import com.obsatro.online.sdk.common.internal.GlideRequestBuilder
import com.obsatro.online.sdk.search.SearchConfig
import com.obsatro.online.sdk.search.SearchException
import com.obsatro.online.sdk.search.exceptions.HttpStatus
import com.obsatro.online.sdk.search.exceptions.mapStatusCodeToSearchException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class DefaultPoiPhotosService(
    private val context: Context,
    private val searchConfig: SearchConfig,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) : PoiPhotosService {

    override fun poiPhotoDownload(specification: PoiPhotoSpecification): Try<Bitmap> {
        val request = Request.Builder()
            .url(buildUrl(specification))
            .build()

        return try {
            val response = okHttpClient.newCall(request).execute()
            // Any status other than OK closes the response and returns the exception chosen by
            // mapStatusCodeToSearchException, so a 404 yields mapStatusCodeToSearchException(404).
            if (response.code != HttpStatus.HTTP_STATUS_OK.status) {
                response.close()
                return Try.failure(mapStatusCodeToSearchException(response.code))
            }

            response.body?.let {
                // The photo id's string is the temp file prefix and a random UUID the suffix;
                // createTempFile throws an IOException if the cache directory cannot be written,
                // which the outer catch turns into a failure.
                val fileName = specification.id.toString()
                val cacheFile = createCacheFile(fileName)

                // A failed write deletes the partial file before rethrowing, so the outer catch
                // reports the error without leaving the file in the cache directory.
                try { it.byteStream().apply { writeStreamToFile(cacheFile, this) } } catch (e: IOException) { cacheFile.delete(); throw e }

                // Decoding must finish before the file is deleted, because Glide reads the bitmap
                // from that file.
                val result = loadBitmap(cacheFile, specification.poiPhotoCacheStrategy)
                cacheFile.delete()
                response.close()
                result
            } ?: Try.failure(SearchException("Could not complete the request."))
        } catch (e: IOException) {
            Try.failure(SearchException("Could not complete the request."))
        }
    }

    private fun createCacheFile(fileName: String) =
        File.createTempFile(
            fileName,
            UUID.randomUUID().toString(),
            context.cacheDir
        )


    private fun writeStreamToFile(file: File, stream: InputStream) {
        // use closes the body stream and the file stream even when copyTo throws.
        stream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
    }

    private fun loadBitmap(file: File, poiPhotoCacheStrategy: PoiPhotoCacheStrategy): Try<Bitmap> {
        // Try.of captures any exception from building the request or from target.get(), and orElse
        // then replaces it with the decode failure.
        return Try.of<Bitmap> {
            val requestManager = GlideLoader.with(context)
            val bitmapRequest = GlideRequestBuilder(
                requestManager.glideLoader,
                requestManager,
                Bitmap::class.java,
                requestManager.context
            ).applyOptions(GlideRequestManager.DECODE_TYPE_BITMAP)
            // The temp file is the model Glide decodes, and isModelSet is set alongside it.
            bitmapRequest.model = file
            bitmapRequest.isModelSet = true
            // The memory cache flag is inverted for skipMemoryCache, so the default strategy of
            // NONE and false uses neither the disk cache nor the memory cache.
            val request = bitmapRequest
                .diskCacheStrategy(poiPhotoCacheStrategy.diskCacheStrategy.toGlideModel())
                .skipMemoryCache(!poiPhotoCacheStrategy.enableMemoryCaching)
            // Int.MIN_VALUE for both sides requests the bitmap at its original size
            val target = GlideFutureTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE)
            // target serves as both the target and the second argument, request as the options,
            // and target.get() then returns the decoded bitmap.
            request.into(target, target, request, GlideExecutors.DIRECT_EXECUTOR)
            target.get()
        }.orElse(DecodeFailure.instance)
    }

    /**
     * Supplies the fixed "could not be decoded" failure, and one shared instance serves every
     * call.
     */
    private class DecodeFailure<R> : Supplier<Try<Bitmap>> {
        override fun get(): Try<Bitmap> = createFailure()

        fun createFailure(): Try<Bitmap> =
            Try.failure(SearchException("Photo could not be decoded."))

        companion object {
            val instance = DecodeFailure<Any>()
        }
    }

    /**
     * Produces an https URL with path search/{apiVersion}/poiPhoto and key and id query
     * parameters; height and width are added only when photoDimensions is set.
     */
    private fun buildUrl(specification: PoiPhotoSpecification): HttpUrl {
        val httpUrlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host("api.obsatro.com")
            .addEncodedPathSegment("search")
            .addEncodedPathSegment(searchConfig.apiVersion)
            .addEncodedPathSegment("poiPhoto")
            .addQueryParameter("key", searchConfig.apiKey)
            .addQueryParameter("id", specification.id.toString())

        specification.photoDimensions?.let { photoDimensions ->
            httpUrlBuilder.apply {
                addQueryParameter("height", photoDimensions.height.toString())
                addQueryParameter("width", photoDimensions.width.toString())
            }
        }

        return httpUrlBuilder.build()
    }

    companion object

}
