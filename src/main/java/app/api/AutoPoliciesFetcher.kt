/*
 * Performs one authenticated HTTPS call described by an ApiRequest and emits the outcome to a flow
 * collector as an ApiResult of auto policies. It checks connectivity first, then fills a request
 * builder from the request's path, method and body, and attaches the auth token before an
 * HttpStatement executes it. A 204 status becomes Empty and a 404 becomes a Failure. Any other
 * response body is decoded, and a body error other than REQUEST_DENIED is mapped and thrown
 * instead of emitted.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class AutoPoliciesFetcher(
    private val authenticatedClient: app.api.AuthenticatedClient,
    private val request: ApiRequest
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>>
    ) {
        // Being offline is reported as a Failure value rather than thrown, and no request is
        // built.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val call = authenticatedClient.httpClient.httpClient

        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Only patch, post and put requests carry their payload with a JSON content type;
            // every other method sends EmptyContent.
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

                else -> {
                    EmptyContent
                }
            }
            this.body = body
            // The token is fetched once to validate it and again for the header value
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
        }

        val statement = HttpStatement(requestBuilder, call)
        val response = statement.execute()

        // A 204 is handled before decoding because a no-content response has no body to parse into
        // the response type.
        if (response.status == HttpStatusCode.NoContent) {
            collector.emit(ApiResult.Empty)
            return
        }
        if (response.status == HttpStatusCode.NotFound) {
            collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return
        }

        val response1 = response.receive<InsuranceUserAutoPoliciesResponse>()
        // If the error code equals REQUEST_DENIED's value, the response is still emitted as
        // Success with the error left in it; any other error goes through errorMapper and is
        // thrown to the caller.
        response1.error?.let { error ->
            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                throw authenticatedClient.httpClient.errorMapper(error)
            }
        }

        val response2 = response1
        collector.emit(ApiResult.Success(response2))
    }
}
