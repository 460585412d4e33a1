/*
 * Sends one ApiRequest through the authenticated client and emits its outcome into the collector
 * as an ApiResult. It checks connectivity first, then builds an HTTPS request at the request's
 * path, with a JSON body only for POST, PUT and PATCH, and the token as the Authorization header.
 * It then maps the response status to an ApiResult. A decoded error other than a denied request is
 * thrown through the client's error mapper rather than emitted.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PutRequest
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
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
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<CreateGroupLeaderboardResponse>>.createGroupLeaderboardFlow(
    authClient: AuthenticatedClient, request: ApiRequest
) {
    // When offline, a Failure is emitted and no request is sent.
    if (authClient.httpClient.monitor.isConnected().not()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return
    }

    val client = authClient.httpClient.httpClient
    val response = client.request<HttpResponse> {
        url {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
        method = request.method
        // Only POST, PUT and PATCH requests carry a body, sent as JSON; every other request type
        // sends EmptyContent.
        body = when (request) {
            is PostRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }
            is PutRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }
            is PatchRequest -> {
                contentType(ContentType.Application.Json)
                request.request
            }
            else -> EmptyContent
        }
        // An empty token throws from inside the builder, so nothing is sent and the exception
        // leaves this function; fetchToken is called again for the header.
        if (authClient.authTokenProvider.fetchToken().isEmpty()) throw InvalidTokenException
        header("Authorization", authClient.authTokenProvider.fetchToken())
    }

    // 204 gives Empty and 404 gives a Failure without reading the body; any other status, error
    // codes included, is decoded as CreateGroupLeaderboardResponse.
    when (response.status) {
        HttpStatusCode.NoContent -> emit(ApiResult.Empty)
        HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
        else -> {
            val result = response.receive<CreateGroupLeaderboardResponse>()
            result.error?.let { error ->
                // A denied request still delivers its response; any other error is rethrown
                if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                    throw authClient.httpClient.errorMapper.invoke(error)
                }
                emit(ApiResult.Success(result))
            } ?: emit(ApiResult.Success(result))
        }
    }
}
