/*
 * Turns one ApiRequest into a single claim-details result. invoke checks connectivity, then builds
 * a Ktor request: HttpsUrlConfigurer sets the URL, the request subtype decides the body, and the
 * token comes from the shared AuthenticatedClient. Status codes are checked before the body is
 * decoded, and the embedded error then decides between throwing and emitting.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PutRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsuranceClaimDetailsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException

import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.contentType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends an authorized HTTPS request for insurance claim details and delivers the response (or error) into a
 * [FlowCollector].
 *
 * The call emits at most one value:
 * – `ApiResult.Failure` when the network is unavailable or the server answers 404,
 * – `ApiResult.Empty` when the server answers 204,
 * – `ApiResult.Success` with the decoded response otherwise.
 * API errors other than request-denied are mapped and thrown.
 */
class RemoteRequestFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<GetInsuranceClaimDetailsResponse>>) {
        // This returns before any token is fetched or any request is built.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val client: HttpClient = authenticatedClient.httpClient.httpClient
        // Inside run, the receiver is the builder. The returns below leave invoke itself, so
        // response is assigned only after a body was decoded.
        val response: GetInsuranceClaimDetailsResponse = HttpRequestBuilder().run {
            url(HttpsUrlConfigurer(apiRequest))
            method = apiRequest.method
            // Only the patch, post and put subtypes send their request object with a JSON content
            // type. Every other subtype sends EmptyContent.
            body = when (apiRequest) {
                is PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }
                is PostRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }
                is PutRequest -> {
                    contentType(ContentType.Application.Json)
                    apiRequest.request
                }
                else -> EmptyContent
            }
            // The token is read once for the check and again for the header. An empty token throws
            // InvalidTokenException before any network call, and that exception reaches the flow
            // instead of being emitted.
            if (authenticatedClient.authTokenProvider.fetchToken().isNotEmpty()) {
                header(
                    HttpHeaders.Authorization,
                    authenticatedClient.authTokenProvider.fetchToken(),
                )
            } else {
                throw InvalidTokenException
            }
            val raw: HttpResponse = client.request(this)

            // Only 204 and 404 are handled here. Any other status falls through to decoding the
            // body.
            when (raw.status) {
                HttpStatusCode.NoContent -> {
                    collector.emit(ApiResult.Empty)
                    return
                }

                HttpStatusCode.NotFound -> {
                    collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
                    return
                }
            }
            raw.call.receive<GetInsuranceClaimDetailsResponse>()
        }
        // A request-denied error is still delivered as a successful result.
        val error = response.error
        // Any other non-null error code is converted by the client's errorMapper and thrown, so
        // nothing is emitted for it.
        if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw authenticatedClient.httpClient.errorMapper(error)
        }
        collector.emit(ApiResult.Success(response))
    }

    /**
     * Serves as the builder's url block. It forces HTTPS and sets the encoded path from the
     * request, leaving the host and the other URL parts as the builder already has them.
     */
    class HttpsUrlConfigurer(private val apiRequest: ApiRequest) : Function2<URLBuilder, URLBuilder, Unit> {
        override operator fun invoke(url: URLBuilder, current: URLBuilder) {
            url.run {
                protocol = URLProtocol.HTTPS
                encodedPath = apiRequest.path
            }
        }
    }
}
