/*
 * Sends one authenticated request described by an ApiRequest and emits the outcome into the
 * collector as a CashbackDonationResponse result. The request is built from the request's path and
 * method, gets a JSON content type and body only for patch, post and put, and carries the
 * provider's token in the Authorization header. No connection, 204 and 404 are emitted as results,
 * but a missing token and most body errors are thrown to the caller instead.
 */
package app.api

import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import app.result2.ApiRequest
import app.result2.ApiResult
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
import kotlinx.coroutines.flow.FlowCollector

class CashbackDonationFetcher(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    /**
     * Emits at most one result per call.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<CashbackDonationResponse>>) {
        // 1. Check network connectivity
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            // Returns before any request is built, so no token is fetched while offline.
            flowCollector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }

        val client = authenticatedClient.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Only the three body-carrying variants are marked as JSON; other requests send no
            // content type.
            if (request is ApiRequest.PatchRequest) contentType(ContentType.Application.Json)
            if (request is ApiRequest.PostRequest) contentType(ContentType.Application.Json)
            if (request is ApiRequest.PutRequest) contentType(ContentType.Application.Json)

            // Any other request kind gets EmptyContent.
            body = when (request) {
                is ApiRequest.PatchRequest -> request.request
                is ApiRequest.PostRequest -> request.request
                is ApiRequest.PutRequest -> request.request
                else -> EmptyContent
            }
            // The check runs inside the builder, so an empty token throws before anything is sent.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isEmpty()) {
                // Handle the case where no token is available
                throw InvalidTokenException
            }
            header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
        }
        val statement = HttpStatement(requestBuilder, client)

        val httpResponse = statement.execute()
        // Statuses other than these two, including other error codes, fall through to decoding.
        when (httpResponse.status) {
            HttpStatusCode.NoContent -> {
                flowCollector.emit(ApiResult.Empty)
                return
            }

            HttpStatusCode.NotFound -> {
                flowCollector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
                return
            }
        }
        val body = httpResponse.call.receive<CashbackDonationResponse>()

        body.error?.let { error ->
            // Only a REQUEST_DENIED error is still delivered as a successful result
            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                // The mapped exception is thrown, not emitted.
                val exception = authenticatedClient.httpClient.errorMapper(error)
                throw exception
            }
        }

        flowCollector.emit(ApiResult.Success(body))
        return
    }
}
