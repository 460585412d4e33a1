/*
 * Sends one authenticated HTTPS request described by apiRequest and emits its outcome as a single
 * ApiResult on a cold flow. The steps run in order: a connectivity check, then building the
 * request with its body and auth header, then sending it, then mapping the status, then decoding
 * the body and checking its embedded error. Being offline, 204 and 404 are emitted as results. An
 * empty token and mapped API errors are thrown out of the flow for the collector's operators to
 * handle. Each collection repeats the whole sequence.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.GetPolicyDocumentsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import app.result2.ApiRequest
import app.result2.ApiResult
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

class PolicyDocumentsFetcher(
        private val authenticatedClient: AuthenticatedClient,
    private val apiRequest: ApiRequest
) {

    fun fetch(): Flow<ApiResult<GetPolicyDocumentsResponse>> = flow {

        // Offline is reported as a Failure value instead of an exception, and nothing is sent.
        val isAvailable = authenticatedClient.httpClient.monitor.isConnected()
        if (isAvailable.not()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val client = authenticatedClient.httpClient.httpClient

        val httpRequest = HttpRequestBuilder().apply {
            url {
                this.protocol = URLProtocol.HTTPS
                this.encodedPath = apiRequest.path
            }
            method = apiRequest.method
            // Post, Put and Patch send apiRequest.request as JSON. Every other request type sends
            // EmptyContent with no content type.
            val requestBody = when (apiRequest) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }

                else -> EmptyContent
            }
            body = requestBody

            // Checked while building, so an empty token throws InvalidTokenException before any
            // network call. A non-empty token is fetched again for the header value.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isEmpty()) {
                throw InvalidTokenException
            } else {
                header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
            }
        }

        val httpResponse = client.request<HttpResponse>(httpRequest)

        // A 204 response emits Empty and a 404 emits Failure. Neither one decodes a body, and
        // every other status goes on to decoding.
        if (httpResponse.status == HttpStatusCode.NoContent) {
            emit(ApiResult.Empty)
            return@flow
        } else if (httpResponse.status == HttpStatusCode.NotFound) {
            emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return@flow
        }

        val apiResponse = httpResponse.call.receive<GetPolicyDocumentsResponse>()

        val error = apiResponse.error
        // An error whose code equals the REQUEST_DENIED value still counts as success, and the
        // response is emitted with it. Any other error is converted by errorMapper and thrown.
        if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw authenticatedClient.httpClient.errorMapper(error)
        } else {
            emit(ApiResult.Success(apiResponse))
        }

    }

}
