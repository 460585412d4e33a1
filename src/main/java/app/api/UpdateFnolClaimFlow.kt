/*
 * Builds a cold flow that sends one authenticated HTTPS request, described by an ApiRequest, and
 * emits one ApiResult for the claim update. Connectivity is checked first, and when offline the
 * flow emits a NetworkUnavailableException failure without sending anything. The request builder
 * adds a JSON body for patch, post and put requests and an Authorization header. It throws
 * InvalidTokenException when the fetched token is empty. Status 204 maps to Empty and 404 to a
 * not-found failure. Any other response is decoded, and its embedded error is thrown unless it is
 * a denied request.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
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
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateFnolClaimFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    fun asFlow(): Flow<ApiResult<UpdateFNOLClaimResponse>> = flow {
        // The check runs each time the flow is collected, because a flow body runs once per
        // collection.
        when (authenticatedClient.httpClient.monitor.isConnected()) {
            true -> {
                val client = authenticatedClient.httpClient.httpClient
                val builder = HttpRequestBuilder().apply {
                    url {
                        protocol = URLProtocol.HTTPS
                        encodedPath = request.path
                    }
                    method = request.method
                    // Only patch, post and put carry the request payload as JSON. Every other
                    // request kind sends EmptyContent and sets no content type.
                    val body = when (request) {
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
                    this.body = body
                    val token = authenticatedClient.authTokenProvider.fetchToken()
                    // An empty token aborts inside the builder, so no request is sent and the
                    // exception propagates out of the flow to its collector.
                    if (token.isEmpty()) {
                        throw InvalidTokenException
                    } else {
                        val authToken = authenticatedClient.authTokenProvider.fetchToken()
                        header(HttpHeaders.Authorization, authToken)
                    }
                }
                val response: HttpResponse = client.request(builder)
                when {
                    response.status == HttpStatusCode.NoContent -> {
                        emit(ApiResult.Empty)
                    }

                    response.status == HttpStatusCode.NotFound -> {
                        emit(
                            ApiResult.Failure(
                                ServerException("Requested resource not found")
                            )
                        )
                    }

                    else -> {
                        // Any status other than 204 or 404 reaches this branch and is decoded as
                        // UpdateFNOLClaimResponse.
                        val body = response.receive<UpdateFNOLClaimResponse>()
                        body.error?.let { error ->
                            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                                throw authenticatedClient.httpClient.errorMapper.invoke(error)
                            }
                        }
                        emit(ApiResult.Success(body))
                    }
                }
            }

            false -> {
                emit(ApiResult.Failure(NetworkUnavailableException))
            }
        }
    }
}
