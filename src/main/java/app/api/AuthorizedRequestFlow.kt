package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Performs an authenticated request flow to a remote API based on the specified [ApiRequest].
 *
 * This method checks for network connectivity, determines the appropriate HTTP method (GET, POST, etc.),
 * and attaches necessary headers, including the authentication token.
 *
 * Behavior:
 * - Emits [ApiResult.Failure] if there is no network connectivity.
 * - Throws [InvalidTokenException] if the authentication token is empty.
 * - Emits [ApiResult.Empty] if the API response is 204 (No Content).
 * - Emits [ApiResult.Failure] if a 404 (Not Found) is received.
 * - Otherwise parses the [HttpBaseResponse], throws the mapped error unless its code is
 *   REQUEST_DENIED, and emits it as [ApiResult.Success].
 *
 * @param collector The [FlowCollector] that emits the result of the operation.
 */
internal class AuthorizedRequestFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
    ) {
        // When offline, the failure is emitted as a value rather than thrown, and no request is
        // built or sent.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val client = authenticatedClient.httpClient.httpClient

        val response = client.request<HttpResponse> {
            url(RequestUrlBuilder(request))
            method = request.method
            // Only PATCH, POST and PUT carry a JSON body; every other request type sends
            // EmptyContent with no content type.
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
            // This check runs inside the request builder, so an empty token throws before anything
            // is sent, and the exception leaves invoke instead of being emitted.
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            // The provider is read a second time here, so the header uses that later value of
            // token().
            header(
                key = "Authorization",
                value = authenticatedClient.authTokenProvider.fetchToken()
            )
        }

        // Only 204 and 404 stop here; every other status, including other error codes, goes on to
        // body parsing.
        when (response.status) {
            HttpStatusCode.NoContent -> {
                collector.emit(ApiResult.Empty)
                return
            }

            HttpStatusCode.NotFound -> {
                collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
                return
            }
        }

        // parse response
        val result = response.call.receive<HttpBaseResponse>()
        // An error whose code is REQUEST_DENIED is not thrown, so it reaches the collector as
        // Success with its error still set.
        result.error?.let {
            if (it.code != VerificationErrorType.REQUEST_DENIED.value) {
                throw authenticatedClient.httpClient.errorMapper.invoke(it)
            }
        }
        collector.emit(ApiResult.Success(result))
    }
}
