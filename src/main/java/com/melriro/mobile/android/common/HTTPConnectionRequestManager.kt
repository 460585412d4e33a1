/*
 * Runs HTTP GET, POST and DELETE requests on a background IO coroutine and reports each outcome
 * through a callback on the main thread. Every verb goes through request, which sets a 30-second
 * limit and calls streamRequest to open an instrumented HttpURLConnection, send headers and an
 * optional body, and read the whole response into memory. Exceptions and error statuses reach the
 * caller as Result.Failure values, not as thrown errors.
 */
package com.melriro.mobile.android.common

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class HTTPConnectionRequestManager : RequestManager {
    /**
     * SupervisorJob keeps one failing request coroutine from cancelling the others in this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    enum class Method {
        GET, POST, DELETE
    }

    /**
     * In milliseconds, this bounds the whole request coroutine, apart from the connection's own
     * timeouts.
     */
    private val JOB_TIMEOUT = 30000L

    inner class RequestDetails(
        val method: Method,
        val url: URL,
        val headers: Map<String, String>,
        val body: ByteArray?
    )

    /**
     * Copies in chunks until read returns -1, so the full body ends up in one array.
     */
    private fun InputStream.readStream(): ByteArray {
        return ByteArrayOutputStream().use {
            val buffer = ByteArray(0x400 + 4)
            var count = read(buffer, 0, 0x400 + 4)

            while (count != -1) {
                it.write(buffer, 0, count)
                count = read(buffer, 0, 0x400 + 4)
            }

            it.toByteArray()
        }
    }

    /**
     * Returns an EmptyRequest at once while the work runs on the IO scope, so the callback is the
     * only way the caller gets the result.
     */
    private fun request(
        method: Method,
        url: URL,
        body: ByteArray?,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request {

        coroutineScope.launch {
            val job = withTimeoutOrNull(JOB_TIMEOUT) {
                val details = RequestDetails(method, url, headers, body)

                val result = try {
                    Result.Success(
                        streamRequest(details)
                    )
                } catch (e: SocketTimeoutException) {
                    // A timeout with no message is reported as TIMED_OUT, and one with a message
                    // is reported as SERVER_NOT_FOUND.
                    if (e.message == null) Result.Failure(NetworkException.TIMED_OUT)
                    else Result.Failure(NetworkException.SERVER_NOT_FOUND)
                } catch (e: Exception) {
                    Result.Failure(e)
                }

                withContext(Dispatchers.Main) {
                    callback.execute(result)
                }
            }
            // withTimeoutOrNull gives null once the limit passes, so the caller still receives a
            // TIMED_OUT failure.
            if (job == null)
                withContext(Dispatchers.Main) {
                    callback.execute(Result.Failure(NetworkException.TIMED_OUT))
                }
        }

        return EmptyRequest()
    }

    @Throws(NetworkException::class, IOException::class)
    fun streamRequest(details: RequestDetails): ByteArray {
        val connection = FirebasePerfUrlConnection.instrument(details.url.openConnection()) as HttpURLConnection
        connection.readTimeout = 30000
        connection.connectTimeout = 30000
        connection.requestMethod = details.method.toString()

        for (key in details.headers.keys)
            connection.setRequestProperty(key, details.headers[key])

        connection.doInput = true
        // A body can only be written on a connection opened for output.
        connection.doOutput = details.body != null
        connection.connect()

        // The body is written after connect, and its stream is closed before responseCode is read.
        details.body?.also {
            val out = connection.outputStream
            out.write(it)
            out.close()
        }

        val responseCode = connection.responseCode

        // Any status of 400 or above, for example 404, throws. When the Date header is missing,
        // getHeaderFieldDate returns the -1 default, which becomes a null date.
        if (responseCode >= 400) {
            val millis = connection.getHeaderFieldDate("Date", -1L)
            val serverDate = if (millis != -1L) Date(millis) else null
            throw NetworkException.INVALID_STATUS_CODE(statusCode = responseCode, date = serverDate)
        }

        return try {
            // A null input stream gives an empty array, and disconnect runs whether reading
            // succeeds or throws.
            connection.inputStream?.use { it.readStream() } ?: byteArrayOf()
        } finally {
            connection.disconnect()
        }
    }

    override fun delete(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request = request(Method.DELETE, url, body, headers, callback)

    override fun get(
        url: URL,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request = request(Method.GET, url, null, headers, callback)

    override fun post(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request = request(Method.POST, url, body, headers, callback)
}
