/*
 * Sends an ApiRequest as an authenticated HTTPS call and emits one ApiResult through a cold flow.
 * The path runs from a connectivity check, through building the request with a bearer header, to
 * mapping the response status and any error payload. Some failures are emitted as results and
 * others are thrown for the collector to handle. handleSessionError turns a throwable into a
 * Failure and first tells the token provider when the session is lost. retryPredicate decides
 * whether a failed attempt is retried and backs off through a delay held in a LongRef, which
 * persists across every call of one predicate.
 */
package client

import app.api.AuthenticatedClient
import app.api.VerificationErrorType
import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ApiClient {
    private inline fun <reified T : HttpBaseResponse> ApiRequest.sendRequestFlow(
        authenticatedClient: AuthenticatedClient
    ) = flow<ApiResult<T>> {
        // When offline, the flow emits a Failure and completes without sending anything.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }
        val client = authenticatedClient.httpClient.httpClient
        val httpRequest = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = this@sendRequestFlow.path
            }
            method = this@sendRequestFlow.method
            // Only POST, PUT and PATCH carry the request object as a JSON body; every other method
            // sends EmptyContent.
            body = when (this@sendRequestFlow) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    this@sendRequestFlow.request
                }

                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    this@sendRequestFlow.request
                }

                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    this@sendRequestFlow.request
                }

                else -> EmptyContent
            }
            // An empty token is thrown out of the flow rather than emitted, so the collector sees
            // InvalidTokenException.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isEmpty()) {
                throw InvalidTokenException
            } else {
                header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
            }
        }
        val responseRaw = client.request<HttpResponse>(httpRequest)
        // A 204 emits Empty without reading a body, and a 404 becomes a Failure, so neither
        // reaches deserialization.
        if (responseRaw.status == HttpStatusCode.NoContent) {
            emit(ApiResult.Empty)
            return@flow
        }
        if (responseRaw.status == HttpStatusCode.NotFound) {
            emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return@flow
        }
        val response = responseRaw.receive<T>()
        // An error payload whose code is not REQUEST_DENIED is mapped and thrown, while
        // REQUEST_DENIED still emits Success with the error attached, the same as having no error.
        response.error?.let { error ->
            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                throw authenticatedClient.httpClient.errorMapper(error)
            }
            emit(ApiResult.Success(response))
        } ?: emit(ApiResult.Success(response))
    }

    private suspend inline fun <T> FlowCollector<ApiResult<T>>.handleSessionError(
        authenticatedClient: AuthenticatedClient,
        error: Throwable
    ) {
        /**
         * Session errors handling in one place
         */
        if (error is InvalidTokenException || error is UsedByAnotherDeviceException || error is ExpiredSessionException) {
            // The expiry callback runs on the Main dispatcher, and then Failure is emitted for
            // every error, session-related or not.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }
        emit(ApiResult.Failure(error))
    }

    // Retries connectivity failures, multiplying the delay by the factor after each attempt.
    private fun retryPredicate(
        maxAttempts: Int,
        delayMs: Ref.LongRef,
        factor: Int
    ): suspend FlowCollector<ApiResult<HttpBaseResponse>>.(Throwable, Long) -> Boolean = { error, attempt ->
        if (attempt >= maxAttempts || error !is SocketException && error !is SocketTimeoutException && error !is NetworkUnavailableException) {
            false
        } else {
            delay(delayMs.element)
            delayMs.element *= factor
            true
        }
    }
}
