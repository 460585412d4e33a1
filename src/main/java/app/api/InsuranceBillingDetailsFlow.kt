/*
 * Builds one HTTPS request from an ApiRequest, sends it through the authenticated client and emits
 * a single ApiResult holding the insurance billing details. Connectivity is checked first. Then
 * the body and the authorization header are attached. The response status then chooses between an
 * empty result, a not-found failure and a decoded response. Exceptions thrown along the way are
 * not caught here and leave the flow to its collector.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillingDetailsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException

import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class InsuranceBillingDetailsFlow(
    private val client: AuthenticatedClient,
    private val request: ApiRequest
) {
    operator fun invoke(): Flow<ApiResult<InsuranceBillingDetailsResponse>> = flow {
        // Without a connection the flow emits one failure and ends without sending anything; no
        // exception is thrown in this case.
        if (!client.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val httpClient = client.httpClient.httpClient
        val httpRequest = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method

            // Only POST, PATCH and PUT requests carry their payload as a JSON body; any other
            // request type sends EmptyContent with no content type set.
            val body = when (request) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                is ApiRequest.PatchRequest -> {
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

            // An empty token stops the request from being built by throwing InvalidTokenException,
            // so nothing is sent.
            if (client.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            header("Authorization", client.authTokenProvider.fetchToken())
        }
        val httpResponse = httpClient.request<HttpResponse>(httpRequest)

        // Only 204 and 404 are matched by status; every other status, including other error codes,
        // goes on to decode the body as the response type.
        when (httpResponse.status) {
            HttpStatusCode.NoContent -> {
                emit(ApiResult.Empty)
            }
            HttpStatusCode.NotFound -> {
                emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }
            else -> {
                val response = httpResponse.receive<InsuranceBillingDetailsResponse>()
                // A denied request is still delivered as a result; any other error is mapped and thrown.
                response.error?.let {
                    // For any other error code the mapped exception is thrown, so no Success is
                    // emitted for that response.
                    if (it.code != VerificationErrorType.REQUEST_DENIED.value)
                        throw client.httpClient.errorMapper(it)
                }
                emit(ApiResult.Success(data = response))
            }
        }
    }
}
