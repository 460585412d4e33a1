/*
 * Builds a cold flow that performs one authenticated HTTPS request for an insurance connect status
 * and emits a single ApiResult. The flow checks connectivity, builds the request from the
 * ApiRequest variant, attaches the token, executes it, then maps the status code and any body
 * error to Empty, Failure or Success. Some failures are thrown rather than emitted, leaving them
 * to the collector's error handling. Nothing runs until the flow is collected, and each collection
 * repeats the whole request.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private class InsuranceConnectStatusFlow(
    private val authClient: AuthenticatedClient,
    private val request: ApiRequest,
) {

    fun connect(): Flow<ApiResult<InsuranceConnectStatusResponse>> =
        flow<ApiResult<InsuranceConnectStatusResponse>> {
            // When offline, the flow stops before any request is built, and the collector gets a
            // Failure value instead of an exception.
            if (!authClient.httpClient.monitor.isConnected()) {
                emit(ApiResult.Failure(NetworkUnavailableException))

                return@flow
            }

            val httpClient = authClient.httpClient.httpClient
            val requestBuilder = HttpRequestBuilder().apply {
                url { protocol = URLProtocol.HTTPS; encodedPath = request.path }

                method = request.method
                // Only patch, post and put requests carry a body, each with a JSON Content-Type;
                // every other method sends EmptyContent.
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
            }

            // An empty token throws InvalidTokenException, so the error reaches downstream
            // handling instead of being emitted here.
            if (authClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            requestBuilder.header(HttpHeaders.Authorization, authClient.authTokenProvider.fetchToken())

            val httpResponse = HttpStatement(requestBuilder, httpClient).execute()
            // A 204 yields Empty and a 404 yields a Failure, neither reading the body; any other
            // status, including other error codes, is decoded as InsuranceConnectStatusResponse.
            when (httpResponse.status) {
                HttpStatusCode.NoContent -> {
                    emit(ApiResult.Empty)
                }
                HttpStatusCode.NotFound -> {
                    emit(ApiResult.Failure(ServerException("Requested resource not found")))
                }
                else -> {
                    val response = httpResponse.receive<InsuranceConnectStatusResponse>()
                    when (val error = response.error) {
                        null -> {
                            emit(ApiResult.Success(response))
                        }
                        else -> {
                            // A body error whose code equals REQUEST_DENIED's value is still
                            // emitted as Success, carrying the error inside the response. Any
                            // other code is turned into an exception by the client's errorMapper
                            // and thrown.
                            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                                throw authClient.httpClient.errorMapper.invoke(error)
                            }
                            emit(ApiResult.Success(response))
                        }
                    }
                }
            }
        }
}
