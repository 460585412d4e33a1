/*
 * Sends one authenticated HTTPS request described by an ApiRequest and exposes the outcome as a
 * cold flow of ApiResult. Without connectivity it emits a network Failure and stops before
 * building anything. Otherwise it sets path and method, adds a JSON body for post, patch or put,
 * checks and attaches the auth token, and executes the request. The response status then maps to
 * Empty, Failure or Success. A missing token or a mapped response error is thrown from inside the
 * flow, so it reaches the collector as an exception rather than as an emitted Failure.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WelveLioFetcher(private val client: AuthenticatedClient, private val request: ApiRequest) {

    /**
     * Nothing runs until collection, and each collection repeats the connectivity check and the
     * request.
     */
    fun fetch() : Flow<ApiResult<WelveLioResponse>> = flow {
        val hasNetworkConnectivity = client.httpClient.monitor.isConnected()
        if (!hasNetworkConnectivity) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val httpClient = client.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Requests other than post, patch and put send EmptyContent with no content type.
            when (request) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }
                else -> body = EmptyContent
            }
        }

        val token = client.authTokenProvider.fetchToken()
        // An empty token stops the flow by throwing before any network call is made.
        if(token.isEmpty()) throw InvalidTokenException
        requestBuilder.header("Authorization", client.authTokenProvider.fetchToken())
        val httpResponse = HttpStatement(requestBuilder, httpClient).execute()
        // 204 yields Empty without reading a body; 404 yields a Failure; any other status is
        // parsed as WelveLioResponse.
        when (httpResponse.status) {
            HttpStatusCode.NoContent -> emit(ApiResult.Empty)
            HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
            else -> {
                val response = httpResponse.receive<WelveLioResponse>()
                val onlineError = response.error
                // A denied request still delivers its response as a success
                if (onlineError != null && onlineError.code != VerificationErrorType.REQUEST_DENIED.value) {
                    // The client's error mapper turns the error into an exception, which
                    // propagates out of the flow.
                    throw client.httpClient.errorMapper.invoke(onlineError)
                } else emit(ApiResult.Success(response))
            }
        }
    }
}
