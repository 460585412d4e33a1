/*
 * Sends one authenticated HTTPS request described by an ApiRequest and emits the outcome into a
 * flow collector. It checks connectivity, builds the request, attaches the token from the auth
 * token provider, sends it, and then maps the status and body to an ApiResult. A 204 becomes
 * Empty, a 404 becomes a server failure, and anything else is decoded as an HttpBaseResponse. An
 * empty token and mapped body errors are thrown rather than emitted, so operators around the flow
 * must catch them.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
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
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ApiResult<HttpBaseResponse>>.baseResponseRequestFlow(
    authenticatedClient: AuthenticatedClient,
    request: ApiRequest,
) {
    // When offline, the failure is emitted and the function returns before any token is fetched or
    // any request is sent.
    if (authenticatedClient.httpClient.monitor.isConnected().not()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return
    }
    val client = authenticatedClient.httpClient.httpClient
    val httpRequest = HttpRequestBuilder().apply {
        url {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
        method = request.method
        // Only post, put and patch carry a JSON body and content type; every other request type
        // sends EmptyContent.
        body = when (request) {
            is ApiRequest.PostRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }

            is ApiRequest.PutRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }

            is ApiRequest.PatchRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }

            else -> EmptyContent
        }
    }
    val authToken = authenticatedClient.authTokenProvider.fetchToken()
    // An empty token stops the call before anything is sent.
    if (authToken.isEmpty()) {
        throw InvalidTokenException
    }
    httpRequest.header("Authorization", authenticatedClient.authTokenProvider.fetchToken())

    val httpResponse = client.request<HttpResponse>(httpRequest)
    if (httpResponse.status == HttpStatusCode.NoContent) {
        emit(ApiResult.Empty)
        return
    }
    if (httpResponse.status == HttpStatusCode.NotFound) {
        emit(ApiResult.Failure(ServerException("Requested resource not found")))
        return
    }
    val httpBaseResponse = httpResponse.receive<HttpBaseResponse>()
    // every error except REQUEST_DENIED is turned into an exception by the client's error handler
    httpBaseResponse.error?.let {
        // A REQUEST_DENIED error is not thrown, so it reaches the collector wrapped inside a
        // Success result.
        if (it.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw authenticatedClient.httpClient.errorMapper.invoke(it)
        }
    }
    emit(ApiResult.Success(httpBaseResponse))
}
