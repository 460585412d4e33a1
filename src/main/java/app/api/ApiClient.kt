package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

class ApiClient {

    /**
     * Builds a cold flow that sends one HTTPS request each time it is collected and emits a single
     * ApiResult. Connectivity is checked first, so an offline device gets
     * NetworkUnavailableException as an emitted Failure rather than as a thrown error.
     */
    private fun ApiRequest.asFlowNoDelay(client: AuthenticatedClient): Flow<ApiResult<HttpBaseResponse>> =
        flow<ApiResult<HttpBaseResponse>> {
            if (!client.httpClient.monitor.isConnected()) {
                emit(ApiResult.Failure(NetworkUnavailableException))
                return@flow
            }
            val response = client.httpClient.httpClient.request<HttpResponse> {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = this@asFlowNoDelay.path
                }
                method = this@asFlowNoDelay.method
                // Post, Put and Patch requests send their request object with a JSON content type,
                // and every other method sends an empty body.
                body = when (val apiRequest = this@asFlowNoDelay) {
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        apiRequest.request
                    }
                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        apiRequest.request
                    }
                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        apiRequest.request
                    }
                    else -> EmptyContent
                }
                // An empty token aborts the call before anything is sent by throwing
                // InvalidTokenException. In asFlow, that exception triggers the session-expired
                // callback.
                if (client.authTokenProvider.fetchToken().isEmpty()) {
                    throw InvalidTokenException
                }
                header("Authorization", client.authTokenProvider.fetchToken())
            }
            // A 204 response yields Empty and a 404 response yields a Failure, neither reading the
            // body. Every other status, including other error codes, is decoded as
            // HttpBaseResponse.
            when (response.status) {
                HttpStatusCode.NoContent -> emit(ApiResult.Empty)
                HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
                else -> {
                    val baseResponse = response.receive<HttpBaseResponse>()
                    baseResponse.error?.let { error ->
                        // Only a denied request is passed on as a result; other errors are thrown
                        if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                            // The mapped exception is thrown, not emitted, so it passes through
                            // the retry check and the catch block in asFlow.
                            throw client.httpClient.errorMapper(error)
                        }
                        emit(ApiResult.Success(baseResponse))
                    } ?: emit(ApiResult.Success(baseResponse))
                }
            }
        }

    /**
     * Adds a cast to T, retry with backoff and error-to-result handling on top of asFlowNoDelay.
     * Because T is reified, the cast of the response data is checked at runtime, so a type
     * mismatch becomes a Failure inside this map.
     */
    private inline fun <reified T> ApiRequest.asFlow(
        client: AuthenticatedClient,
        retries: Int,
        initialDelay: Long,
        factor: Int
    ): Flow<ApiResult<T>> {
        // The delay is kept outside the flow, so it keeps growing across retries. For example,
        // initialDelay 500 with factor 2 waits 500, 1000, then 2000 ms. Collecting the same
        // returned flow again continues from the grown value.
        var currentDelay = initialDelay
        return asFlowNoDelay(client)
            .map {
                when (it) {
                    is ApiResult.Success -> {
                        try {
                            val item = it.data as T
                            ApiResult.Success(item)
                        } catch (e: Exception) {
                            ApiResult.Failure(e)
                        }
                    }
                    is ApiResult.Failure -> it.convert<T>()
                    is ApiResult.Empty -> it.convert<T>()
                }
            }.retryWhen { cause, attempt ->
                // Connection problems are retried with a growing delay
                if (attempt < retries && (cause is SocketException
                            || cause is SocketTimeoutException
                            || cause is NetworkUnavailableException)
                ) {
                    delay(currentDelay)
                    currentDelay *= factor
                    true
                } else {
                    false
                }
            }.catch { e ->
                if (e is InvalidTokenException
                    || e is UsedByAnotherDeviceException
                    || e is ExpiredSessionException
                ) {
                    // The provider's callback is invoked on the main dispatcher, and emission
                    // waits until it returns.
                    withContext(Dispatchers.Main) {
                        client.authTokenProvider.onSessionExpired()
                    }
                }
                emit(ApiResult.Failure(e))
            }
    }

    /**
     * Re-types a non-success result for the caller's T. A Success reaching this method has no
     * mapping and becomes Failure(UnknownError()).
     */
    private fun <T> ApiResult<HttpBaseResponse>.convert(): ApiResult<T> {
        return when (this) {
            is ApiResult.Failure -> ApiResult.Failure(exception)
            is ApiResult.Empty -> ApiResult.Empty
            else -> ApiResult.Failure(UnknownError())
        }
    }

}
