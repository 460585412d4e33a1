/*
 * Runs one authenticated HTTPS call described by an ApiRequest and turns it into ApiResult values
 * for an insurance login response. Connectivity is checked first: offline yields a
 * NetworkUnavailableException failure and no request is sent. Online, the request builder sets
 * path, method, a JSON body for post, put and patch (empty content otherwise) and an Authorization
 * header from the token provider. The response status picks Empty, a not-found Failure, or a
 * decoded Success, while exceptions thrown inside the flow builder reach the collector instead of
 * being emitted.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsuranceLoginFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    /**
     * The flow is cold, so every collection repeats the connectivity check and the request.
     */
    fun asFlow(): Flow<ApiResult<InsuranceLoginResponse>> = flow {
        val isConnected = authenticatedClient.httpClient.monitor.isConnected()

        if (isConnected) {
            val client = authenticatedClient.httpClient.httpClient
            val reponse = client.request<HttpResponse> {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = request.path
                }
                method = request.method
                when (request) {
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    else -> body = EmptyContent
                }

                // An empty token throws InvalidTokenException inside the request builder, before
                // anything is sent, so the flow fails rather than emitting.
                val token = authenticatedClient.authTokenProvider.fetchToken()
                if (token.isNotEmpty()) {
                    // The header value comes from a second token fetch
                    header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
                } else {
                    throw InvalidTokenException
                }
            }

            // Only 204 and 404 are special-cased; every other status, including server errors,
            // goes on to body decoding.
            when (reponse.status) {
                HttpStatusCode.NoContent -> {
                    emit(ApiResult.Empty)
                }

                HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException(("Requested resource not found"))))
                else -> {
                    with(reponse.receive<InsuranceLoginResponse>()) {
                        error?.let {
                            // A REQUEST_DENIED error code is not thrown, so that response is
                            // emitted as Success with its error still set, and callers must check
                            // it.
                            if (it.code != VerificationErrorType.REQUEST_DENIED.value) {
                                throw authenticatedClient.httpClient.errorMapper.invoke(it)
                            }
                        }
                        emit(ApiResult.Success(this))
                    }
                }
            }
        } else {
            emit(ApiResult.Failure(NetworkUnavailableException))
        }
    }
}
