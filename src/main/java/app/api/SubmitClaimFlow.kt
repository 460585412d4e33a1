/*
 * Sends the claim-submission request described by apiRequest through the authenticated HTTP client
 * and emits the outcome to a flow collector. When the client reports no connection, it emits a
 * network-unavailable failure without sending anything. Otherwise it builds an HTTPS request from
 * the request's path and method, attaches a JSON body for POST, PUT and PATCH, and sets the
 * provider's token as the Authorization header. The response status then picks the result: 204
 * yields Empty, 404 yields a ServerException failure, and any other status is decoded as a
 * SubmitClaimResponse.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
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

class SubmitClaimFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val apiRequest: ApiRequest
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<SubmitClaimResponse>>) {
        if (!(authenticatedClient.httpClient.monitor.isConnected())) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        } else {
            val httpClient = authenticatedClient.httpClient.httpClient
            val requestBuilder = HttpRequestBuilder()

            requestBuilder.url {
                protocol = URLProtocol.HTTPS
                encodedPath = apiRequest.path
            }

            requestBuilder.method = apiRequest.method

            // Only the three body-carrying request kinds get a JSON content type and their request
            // object as the body; every other kind sends EmptyContent.
            requestBuilder.body = when (apiRequest) {
                is ApiRequest.PostRequest -> {
                    requestBuilder.contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                is ApiRequest.PutRequest -> {
                    requestBuilder.contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                is ApiRequest.PatchRequest -> {
                    requestBuilder.contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                else -> EmptyContent
            }

            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isNotEmpty()) {
                val idToken = authenticatedClient.authTokenProvider.fetchToken()
                requestBuilder.header("Authorization", idToken)
            } else {
                // An empty token ends the call by throwing rather than emitting, so the exception
                // propagates to whoever invoked this function.
                throw InvalidTokenException
            }

            val httpResponse = httpClient.request<HttpResponse>(requestBuilder)
            when (httpResponse.status) {
                HttpStatusCode.NoContent -> {
                    collector.emit(ApiResult.Empty)
                }

                HttpStatusCode.NotFound -> {
                    collector.emit(
                        ApiResult.Failure(
                            ServerException("Requested resource not found")
                        )
                    )
                }

                else -> {
                    // Decoding happens for every status other than 204 and 404, error statuses
                    // included. An error whose code is not REQUEST_DENIED is converted by
                    // errorMapper and thrown instead of being emitted.
                    val response = httpResponse.call.receive<SubmitClaimResponse>()
                    // A denied request is still reported as a successful response.
                    response.error?.let { error ->
                        if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                            throw authenticatedClient.httpClient.errorMapper.invoke(error)
                        }
                    }
                    collector.emit(ApiResult.Success(response))
                }
            }
        }
    }
}
