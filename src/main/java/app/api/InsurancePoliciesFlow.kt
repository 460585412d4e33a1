/*
 * Performs one authenticated request for insurance policies and turns the outcome into an
 * ApiResult on the collector. It checks connectivity, then builds an HTTPS request from the
 * ApiRequest's path, method and body, with the provider's token in the Authorization header. It
 * executes that request, then maps the status and decoded body. Offline and 404 become emitted
 * failures; a missing token, transport errors and mapped API errors are thrown to the caller
 * instead.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.GetInsurancePoliciesResponse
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
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiRequest
import app.result2.ApiResult

class InsurancePoliciesFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetInsurancePoliciesResponse>>
    ) {
        // Checked before anything is built or sent, so being offline costs no token fetch or
        // network call.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }

        val client = authenticatedClient.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS // Explicitly set secure protocol
                encodedPath = request.path
            }
            method = request.method
            // Only patch, post and put carry the wrapped payload, tagged as JSON; every other
            // method sends EmptyContent with no content type.
            body = when (request) {
                is ApiRequest.PatchRequest -> request.also { contentType(ContentType.Application.Json) }.request
                is ApiRequest.PostRequest -> request.also { contentType(ContentType.Application.Json) }.request
                is ApiRequest.PutRequest -> request.also { contentType(ContentType.Application.Json) }.request
                else -> EmptyContent
            }
            val token = authenticatedClient.authTokenProvider.fetchToken()
            // An empty token throws out of the builder, so no request goes out without an
            // Authorization value.
            if (token.isEmpty()) {
                throw InvalidTokenException
            }
            header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
        }

        val httpStatement = HttpStatement(requestBuilder, client)
        val httpResponse = httpStatement.execute()

        // 204 yields Empty and 404 a not-found failure without reading a body; every other status,
        // including other error codes, falls through to decoding.
        when (httpResponse.status) {
            HttpStatusCode.NoContent -> collector.emit(ApiResult.Empty)
            HttpStatusCode.NotFound -> collector.emit(
                ApiResult.Failure(ServerException("Requested resource not found"))
            )
            else -> {
                // If the decoded body carries an error whose code differs from the denied value,
                // the mapper's exception is thrown and nothing is emitted.
                val officialRates = httpResponse.call.receive<GetInsurancePoliciesResponse>()
                // A denied request is still delivered as a successful result
                officialRates.error
                    ?.takeIf { it.code != VerificationErrorType.REQUEST_DENIED.value }
                    ?.also { errorResponse -> throw authenticatedClient.httpClient.errorMapper.invoke(errorResponse) as Throwable }
                collector.emit(ApiResult.Success(officialRates))
            }
        }
    }
}
