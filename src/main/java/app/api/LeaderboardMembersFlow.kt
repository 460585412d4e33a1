/*
 * Builds a cold flow that makes one authenticated HTTPS request for group leaderboard members and
 * emits a single ApiResult or throws. It checks connectivity first. It then sends the request with
 * a body chosen by request type and the raw token as the Authorization header. A 204 maps to
 * Empty, a 404 to a ServerException failure, and anything else is decoded, with error payloads
 * mapped and thrown out of the flow.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.client.utils.EmptyContent
import kotlinx.coroutines.flow.flow

internal class LeaderboardMembersFlow(
    private val client: AuthenticatedClient,
    private val request: ApiRequest
) {
    fun fetch() = flow<ApiResult<GroupLeaderboardMembersResponse>> {

        // When offline, no request is made and the flow ends after one Failure.
        if (!client.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val response: HttpResponse = client.httpClient.httpClient.request {
            url {
                protocol = URLProtocol.HTTPS
                // request.path is used as already URL-encoded, so any escaping has to happen
                // before it gets here.
                encodedPath = request.path
            }
            method = request.method
            // Patch, Post and Put send request.request as JSON; every other method sends an
            // empty body.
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
                    body = EmptyContent
                }
            }
            // fetchToken is called twice when the token is non-empty. An empty token throws
            // InvalidTokenException inside the request builder, so nothing is sent and the
            // exception leaves the flow instead of being emitted.
            header(
                HttpHeaders.Authorization,
                if (client.authTokenProvider.fetchToken().isNotEmpty())
                    client.authTokenProvider.fetchToken()
                else {
                    throw InvalidTokenException
                }
            )
        }

        // Handle 204 - No Content
        if (response.status == HttpStatusCode.NoContent) {
            // This check runs before decoding, since a 204 carries no body to receive.
            emit(ApiResult.Empty)
            return@flow
        }

        // Handle 404
        if (response.status == HttpStatusCode.NotFound) {
            val error = ServerException("Requested resource not found")
            emit(ApiResult.Failure(error))
            return@flow
        }

        // Handle other responses
        val result = response.call.receive<GroupLeaderboardMembersResponse>()

        // Only error codes other than REQUEST_DENIED are thrown. A REQUEST_DENIED error falls
        // through and is emitted as Success with result.error still set.
        val error = result.error
        if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
            // errorMapper turns the payload into a Throwable, which propagates out of the flow
            // rather than becoming a Failure.
            throw client.httpClient.errorMapper.invoke(error)
        }

        emit(ApiResult.Success(result))
    }
}
