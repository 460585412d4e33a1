/*
 * Builds a cold flow that sends one authenticated HTTPS request, described by an ApiRequest, and
 * emits the insurance info links as an ApiResult. On collection it first checks the connectivity
 * monitor, then builds and sends the request, and maps the status: 204 becomes Empty, 404 becomes
 * a server failure, and any other status is parsed as the response body. An error in the body,
 * other than a denied request, is converted by the client's error mapper and thrown out of the
 * flow.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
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
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class InsuranceInfoLinksFlow(
    private val authenticatedClient: AuthenticatedClient, private val request: ApiRequest
) {

    fun create(): Flow<ApiResult<InsuranceInfoLinksResponse>> = flow {
        // When offline, the flow emits a single failure and completes without sending anything.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val client = authenticatedClient.httpClient.httpClient
        val response = client.request<HttpResponse> {
            url(HttpsUrlBuilder(request))
            method = request.method
            // Only patch, post and put requests send their payload as JSON, and every other kind
            // sends EmptyContent.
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
            // An empty token stops the request before sending. The token is fetched again for the
            // header, so the provider is called twice.
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
        }
        when (response.status) {
            HttpStatusCode.NoContent -> emit(ApiResult.Empty)
            HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
            else -> {
                // Reached for every status except 204 and 404, error statuses included, so the
                // body's error field decides the outcome.
                val body = response.call.receive<InsuranceInfoLinksResponse>()
                // A denied request is still passed on as a result; any other error is thrown
                body.error?.let {
                    if (it.code == VerificationErrorType.REQUEST_DENIED.value) {
                        emit(ApiResult.Success(body))
                    } else {
                        throw authenticatedClient.httpClient.errorMapper.invoke(it)
                    }
                } ?: emit(ApiResult.Success(body))
            }
        }

    }

}
