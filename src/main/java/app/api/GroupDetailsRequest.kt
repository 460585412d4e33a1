/*
 * Sends one authenticated HTTPS call described by an ApiRequest and turns the reply into at most
 * one ApiResult emitted to the collector. The connectivity check, request building, status
 * dispatch and body decoding run in that order inside invoke. Some failures are emitted as Failure
 * values while others are thrown, so the caller must handle both paths.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class GroupDetailsRequest(
    val authenticatedClient: AuthenticatedClient,
    val request: ApiRequest
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<GetGroupDetailsResponse>>) {
        // Stops before any request is built, so an offline device gets a Failure without a token
        // ever being fetched.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val client = authenticatedClient.httpClient.httpClient
        val response = client.request<HttpResponse> {
            url {
                protocol = URLProtocol.HTTPS
                // Only the scheme and path are set here, and the path is used exactly as given
                // because it is assigned as an already encoded path.
                encodedPath = request.path
            }
            method = request.method

            // Only PATCH, POST and PUT carry a JSON body with a matching content type; every other
            // request type sends EmptyContent.
            body = when (request) {
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                else -> EmptyContent
            }
            // An empty token aborts the builder by throwing InvalidTokenException, so nothing is
            // sent and the exception leaves invoke instead of being emitted.
            authenticatedClient.authTokenProvider.fetchToken().takeIf { it.isNotEmpty() }
                ?.let { header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken()) }
                ?: throw InvalidTokenException
        }
        // 204 and 404 are answered without reading the body; every other status falls through to
        // decoding.
        when (response.status) {
            HttpStatusCode.NoContent -> {
                collector.emit(ApiResult.Empty)
            }
            HttpStatusCode.NotFound -> {
                collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }
            else -> {
                val body = response.receive<GetGroupDetailsResponse>()
                val error = body.error
                // A REQUEST_DENIED error is still delivered as a successful result
                when {
                    error == null || error.code == VerificationErrorType.REQUEST_DENIED.value -> {
                        collector.emit(ApiResult.Success(body))
                    }
                    else -> {
                        // Any other error code is turned into an exception by the client's
                        // errorMapper and thrown, not emitted.
                        throw authenticatedClient.httpClient.errorMapper(error)
                    }
                }
            }
        }
    }
}
