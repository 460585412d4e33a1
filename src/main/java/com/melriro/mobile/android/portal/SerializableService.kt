package com.melriro.mobile.android.portal

import com.google.gson.GsonBuilder
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.common.toList
import com.melriro.mobile.android.common.toMap
import app.logging2.LogManager
import app.logging2.Logs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URL

/**
 * Provides a framework for a service to perform API operations with objects that can be serialized by their
 * specializations.
 * @property identity User identity instance
 * @property portalDetailsResolver Portal details resolver
 * @property requestManager Network request manager
 */
abstract class SerializableService(
    private val identity: Identity,
    private val portalDetailsResolver:PortalDetailsResolver,
    private val requestManager: RequestManager
){
    /**
     *  HTTP request method
     */
    enum class Method {
        GET, POST, DELETE
    }

    /**
     * Services a result received from a service request.
     *
     * @param T Serializable object type
     * @param R Resulting object type
     * @property value Binary response value
     * @property serializer Optional response value serializer
     * @property callback Request result callback
     */
    private fun interface ServiceRequest<T, R> {
        fun processResult(value:ByteArray, serializer:((Map<String, Any>) -> T)?, callback: ResultCallback<R>)
    }

    /**
     * Executed a parameterized request to an [Portal] API endpoint.
     *
     * @param T Serializable object type
     * @param R Resulting type
     * @param method HTTP request method
     * @param urlComposer Request composer instance
     * @param callback Request result callback
     * @param version An optional version specifier
     * @param serializer Optional response value serializer
     * @param handler Service request instance
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    private fun <T, R>doRequest(
        method:Method,
        urlComposer:URLComposer,
        serializer: ((Map<String, Any>) -> T)?,
        callback: ResultCallback<R>,
        version:String? = null,
        handler:ServiceRequest<T, R>
    ):Request {
        // One handle is returned to the caller while its child changes from the details lookup to
        // the HTTP call, so cancelling it reaches whichever step is running.
        val request = NestedRequest()
        request.childRequest = (portalDetailsResolver.resolve(identity, ResultCallback { result ->
            if (request.cancelled) { return@ResultCallback }
            // A null value is a failed lookup; the resolver's own error is passed on, or
            // NetworkException.UNKNOWN if it gave none.
            val details = result.value
            if (details == null) {
                callback.execute(Result.Failure(result.throwable ?: NetworkException.UNKNOWN))
                return@ResultCallback
            }

            // A null URL means the composer could not build one from the details, reported as
            // MALFORMED_REQUEST without any network call.
            val url = urlComposer.convert(details)
            if (url == null) {
                callback.execute(Result.Failure(NetworkException.MALFORMED_REQUEST))
                return@ResultCallback
            }

            // The portal headers are copied first and the composer's headers are put after them,
            // so on a duplicate name the per-request header wins.
            val headers = LinkedHashMap(details.headers)
            urlComposer.headers?.let { headers.putAll(it) }

            // Tracing runs when either enableTrace(true) was called or LogManager is enabled;
            // request bodies and headers are written to the debug log then.
            if (isDebug || LogManager.enabled) {
                Logs.debug(LOG_TAG, "Request URL: $url")
                urlComposer.body?.let { Logs.debug(LOG_TAG, "Request body: ${String(it, Charsets.UTF_8)}") }
                Logs.debug(LOG_TAG, "Request headers: ${GsonBuilder().setPrettyPrinting().create().toJson(headers)}")
            }

            // Replacing the child here means a cancel after this point stops the HTTP call rather
            // than the finished details lookup.
            request.childRequest = (
                getResult(method, url, headers, urlComposer.body, ResultCallback { it1 ->
                if (isDebug || LogManager.enabled) {
                    Logs.debug(LOG_TAG, "Result: $it1")
                }
                // Checked again because cancellation may have happened while the HTTP call was in
                // flight; a cancelled request never calls back.
                if (request.cancelled) { return@ResultCallback }
                val value = it1.value
                // A missing body with no error from the request manager is reported as
                // MALFORMED_REQUEST.
                if (value == null) {
                    callback.execute(Result.Failure(it1.throwable ?: NetworkException.MALFORMED_REQUEST))
                    return@ResultCallback
                }
                if (isDebug || LogManager.enabled) {
                    Logs.debug(LOG_TAG, "Value: ${String(value, Charsets.UTF_8)}")
                }
                handler.processResult(value, serializer, callback)
            })
            )

        }, version))
        return request
    }

    /**
     * Executes a request to an [Portal] API endpoint.
     *
     * @param method HTTP request method
     * @param url Request URL
     * @param headers Request headers
     * @param body Optional request body
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    fun getResult(method:Method,
                   url:URL,
                   headers:Map<String, String>,
                   body:ByteArray?,
                   callback: ResultCallback<ByteArray>): Request {
        return when (method) {
            Method.GET -> requestManager.get(url, headers, callback)
            // POST and DELETE always send a body; a null body becomes an empty array.
            Method.POST -> requestManager.post(url, body ?: byteArrayOf(), headers, callback)
            Method.DELETE -> requestManager.delete(url, body ?: byteArrayOf(), headers, callback)
        }
    }

    /**
     * Executes a DELETE request to an [Portal] API endpoint.
     *
     * @param T Serializable object type
     * @param urlComposer Request composer instance
     * @param serializer Optional response value serializer; without it the result is null
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> delete(
        urlComposer: URLComposer,
        serializer: ((Map<String, Any>) -> T)?,
        callback: ResultCallback<T?>
    ):Request {
        // An empty response still reaches the serializer, as an empty map, so a DELETE with no
        // reply body succeeds.
        return doRequest(Method.DELETE, urlComposer, serializer, callback) { value, _, _ ->
            if (serializer != null) {
                val value1 = if (value.isNotEmpty()) {
                    JSONObject(String(value, Charsets.UTF_8)).toMap()
                } else {
                    mapOf()
                }
                // A body that is not a JSON object throws here instead of reaching the callback as
                // a failure.
                callback.execute(Result.Success(serializer(value1)))
            } else {
                // Without a serializer the body is ignored and success carries null.
                callback.execute(Result.Success(null))
            }
        }
    }

    /**
     * Executes a request to an [Portal] API endpoint with a collection response.
     *
     * @param T Serializable object type
     * @param urlComposer Request composer instance
     * @param serializer Response serializer
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> getCollection(
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<List<T>>
    ): Request {
        return requestCollection(Method.GET, urlComposer, serializer, callback)
    }

    /**
     *  Executes a request to an [Portal] API endpoint with a single item response.
     *
     * @param T Serializable object type
     * @param urlComposer Request composer instance
     * @param serializer Response value serializer
     * @param callback Request result callback
     * @param version An optional version specifier
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> getResource(
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<T>,
        version:String? = null
    ) = requestValue(Method.GET, urlComposer, serializer, callback, version)

    /**
     * Executes a POST request to an [Portal] API endpoint with a single item response.
     *
     * @param T Serializable object type
     * @param urlComposer Request composer instance
     * @param serializer Response value serializer
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> post(
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<T>
        ): Request {
        return requestValue(Method.POST, urlComposer, serializer, callback)
    }

    /**
     * Executes a request to an [Portal] API endpoint with a collection response.
     *
     * @param T Serializable object type
     * @param urlComposer Request composer instance
     * @param serializer Response value serializer
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> postCollection(
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<List<T>>
    ): Request {
        return requestCollection(Method.POST, urlComposer, serializer, callback)
    }

    /**
     * Executes a request to an [Portal] API endpoint with a collection response.
     *
     * @param T Serializable object type
     * @param method HTTP request method
     * @param urlComposer Request composer instance
     * @param serializer Response value serializer
     * @param callback Request result callback
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> requestCollection(
        method: Method,
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<List<T>>
    ):Request {
        return doRequest(method, urlComposer, serializer, callback) { value, _, _ ->
            val value1 = if (value.isNotEmpty()) {
                // The body must be a JSON array; each element is cast to a map, so an array of
                // non-objects fails in the cast below. An empty body gives an empty list.
                JSONArray(String(value, Charsets.UTF_8)).toList()
            } else {
                listOf()
            }

            // The cast is unchecked; a non-object element throws ClassCastException in the map
            // call, not a Result.Failure.
            @Suppress("UNCHECKED_CAST")
            val value2 = value1.map { serializer(it as Map<String, Any>) }

            callback.execute(Result.Success(value2))
        }
    }

    /**
     * Executes a request to an [Portal] API endpoint with a single item response.
     *
     * @param T Serializable object type
     * @param method HTTP request method
     * @param urlComposer Request composer instance
     * @param serializer Response value serializer
     * @param callback Request result callback
     * @param version An optional version specifier
     * @return An instantiated [Request] instance that can be awaited or cancelled
     */
    internal fun <T> requestValue(
        method: Method,
        urlComposer: URLComposer,
        serializer: (Map<String, Any>) -> T,
        callback: ResultCallback<T>,
        version:String? = null
    ): Request {
        return doRequest(method, urlComposer, serializer, callback, version) { value, _, _ ->
            val value1 = if (value.isNotEmpty()) {
                // A body that is not a JSON object, such as a bare string or number, is handed to
                // the serializer as {"value": <body text>}, so serializers can read plain replies.
                try {
                    JSONObject(String(value, Charsets.UTF_8)).toMap()
                }
                catch(e: JSONException) {
                    mapOf("value" to String(value, Charsets.UTF_8))
                }
            } else {
                // An empty body gives the serializer an empty map; the serializer decides if that
                // is valid.
                mapOf()
            }

            callback.execute(Result.Success(serializer(value1)))
        }
    }

    companion object {
        /**
         * Shared by every service instance, so enableTrace switches tracing for all of them at
         * once.
         */
        private var isDebug = false
        private val LOG_TAG = SerializableService::class.simpleName

        fun enableTrace(isEnabled:Boolean) {
            isDebug = isEnabled
        }
    }
}
