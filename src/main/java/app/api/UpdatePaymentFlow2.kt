/*
 * Builds a cold flow that sends one authenticated HTTPS request, described by an ApiRequest, and
 * turns the reply into an ApiResult of UpdatePaymentResponse. It checks connectivity first. It
 * then builds the request, attaching a JSON body for patch, post and put, and maps the status to a
 * result. A 204 status gives Empty and a 404 gives Failure; any other status is parsed as the
 * response. A missing token and mapped server errors are thrown rather than emitted, so they reach
 * whoever collects the flow.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import app.result2.ApiRequest
import app.result2.ApiResult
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdatePaymentFlow2 constructor(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {

    fun asFlow(): Flow<ApiResult<UpdatePaymentResponse>> = flow {
        // When offline, no request is made: the flow emits a network-unavailable Failure and
        // completes.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }
        val response = authenticatedClient
            .httpClient
            .httpClient
            .request<HttpResponse> {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = request.path
                }
                method = request.method
                when (request) {
                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }
                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }
                    else -> {
                        // Every other request type is sent with no body and no content type.
                        body = EmptyContent
                    }
                }
                // An empty token aborts the request before it is sent, by throwing out of the
                // flow.
                if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                    throw InvalidTokenException
                }
                // The token is used as the whole Authorization value; no scheme prefix is added
                // here.
                val authToken = "${authenticatedClient.authTokenProvider.fetchToken()}"
                header(HttpHeaders.Authorization, authToken)
            }
        when {
            response.status == HttpStatusCode.NoContent -> {
                emit(ApiResult.Empty)
                return@flow
            }
            response.status == HttpStatusCode.NotFound -> {
                emit(ApiResult.Failure(ServerException("Requested resource not found")))
                return@flow
            }
            else -> {
                // Any status besides 204 and 404, including other error codes, is parsed as an
                // UpdatePaymentResponse.
                val body = response.receive<UpdatePaymentResponse>()
                // A denied request is still delivered as a successful result
                body.error?.let {
                    if (it.code != VerificationErrorType.REQUEST_DENIED.value) {
                        // Any other error code is turned into an exception by errorMapper and
                        // thrown, so the flow ends without emitting a result.
                        throw authenticatedClient.httpClient.errorMapper.invoke(it)
                    }
                }
                emit(ApiResult.Success(body))
            }
        }
    }
}
