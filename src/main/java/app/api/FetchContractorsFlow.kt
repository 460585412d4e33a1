/*
 * Sends one authenticated HTTPS request described by an ApiRequest and emits the outcome as a
 * single ApiResult of FetchContractorsResponse. Connectivity is checked first. The request builder
 * then sets the path and method, adds a JSON body for post, put and patch requests, and attaches
 * the authorization header. Status 204 and 404 end early with Empty or Failure. Other responses
 * are decoded and either thrown through the client's error mapper or emitted as Success.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PutRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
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

class FetchContractorsFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val apiRequest: ApiRequest,
) {
    suspend fun run(collector: FlowCollector<ApiResult<FetchContractorsResponse>>) {
        // Without a connection nothing is sent; a Failure carrying NetworkUnavailableException is
        // emitted and run returns.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(exception = NetworkUnavailableException))
            return
        }
        val client = authenticatedClient.httpClient.httpClient
        val response = client.request<HttpResponse> {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = apiRequest.path
            }
            method = apiRequest.method
            // Only post, put and patch requests carry a JSON body; every other request type sends
            // EmptyContent.
            when (apiRequest) {
                is PostRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                is PutRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                is PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                else -> body = EmptyContent
            }

            // An empty token throws InvalidTokenException from inside the builder, so the request
            // is never sent and the exception propagates out of run to the caller instead of being
            // emitted.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isNotEmpty()) {
                val authorizationToken = authenticatedClient.authTokenProvider.fetchToken()
                header(HttpHeaders.Authorization, authorizationToken)
            } else {
                throw InvalidTokenException
            }
        }
        // These statuses are checked before decoding, so a 204 response with no body never reaches
        // receive.
        if (response.status == HttpStatusCode.NoContent) {
            collector.emit(ApiResult.Empty)
            return
        } else if (response.status == HttpStatusCode.NotFound) {
            collector.emit(ApiResult.Failure(exception = ServerException("Requested resource not found")))
            return
        }
        val body = response.call
            .receive<FetchContractorsResponse>()
        val error = body.error
        // An error whose code equals REQUEST_DENIED is not thrown: the decoded body, error
        // included, is still emitted as Success.
        if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw authenticatedClient.httpClient.errorMapper(error)
        }
        collector.emit(ApiResult.Success(data = body))
    }
}
