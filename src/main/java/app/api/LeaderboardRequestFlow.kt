/*
 * Runs one authenticated HTTPS call for the leaderboard response as a cold flow, and each
 * collection repeats the whole call. It checks connectivity first, builds the request from the
 * ApiRequest variant, adds the provider's token, sends it, and maps the status and body error to a
 * single ApiResult. Some failures are emitted as values, while a blank token or a mapped body
 * error is thrown. Thrown errors reach the collector or any catch operator placed on the flow.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetUserLeaderboardsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.typeInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LeaderboardRequestFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {

    fun build(): Flow<ApiResult<GetUserLeaderboardsResponse>> {
        return flow {
            // When offline, the flow emits this failure and completes without building or sending
            // any request.
            if (!authenticatedClient.httpClient.monitor.isConnected()) {
                emit(ApiResult.Failure(NetworkUnavailableException))
                return@flow
            }

            val client = authenticatedClient.httpClient.httpClient

            val builder = HttpRequestBuilder().apply {
                url {
                    protocol = URLProtocol.HTTPS
                    // The encoded path is used as is, so the path must already be percent-encoded.
                    encodedPath = request.path
                }
                method = request.method
                // POST, PUT and PATCH send their payload as JSON, and every other variant sends an
                // empty body.
                when (request) {
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    else -> {
                        body = EmptyContent
                    }
                }
            }

            // A blank token aborts with InvalidTokenException before anything is sent.
            authenticatedClient.authTokenProvider.fetchToken()
                .takeIf { it.isNotEmpty() }
                ?: throw InvalidTokenException

            val token = authenticatedClient.authTokenProvider.fetchToken()
            // The token becomes the whole Authorization value, and no scheme prefix is added here.
            builder.header("Authorization", token)

            val response = HttpStatement(builder, client).execute()

            // Status 204 gives Empty and 404 gives Failure. Every other status is decoded as the
            // leaderboard response, including other error statuses.
            when (response.status) {
                HttpStatusCode.NoContent -> {
                    emit(ApiResult.Empty)
                }

                HttpStatusCode.NotFound -> {
                    emit(ApiResult.Failure(ServerException("Requested resource not found")))
                }

                else -> {
                    val info =
                        typeInfo<GetUserLeaderboardsResponse>()
                    val body =
                        response.call.receive(info) as GetUserLeaderboardsResponse

                    val error = body.error
                    // A body error with the REQUEST_DENIED code is not thrown, so the body is
                    // emitted as Success with its error still set. Any other error code is turned
                    // into an exception by errorMapper and thrown.
                    if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper(error)
                    } else {
                        emit(ApiResult.Success(body))
                    }
                }
            }
        }
    }
}
