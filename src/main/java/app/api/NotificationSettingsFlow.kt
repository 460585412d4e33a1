/*
 * Fetches the user's notification settings as a cold flow that emits at most one ApiResult per
 * collection, or else throws. It first checks connectivity. It then builds a Ktor request from the
 * ApiRequest (URL, method, a JSON body for write methods, and an Authorization header from the
 * token provider) and executes it. Finally it maps the HTTP status and the response's error field
 * to Empty, Failure, Success or a thrown exception.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.GetUserNotificationSettingsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class NotificationSettingsFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    fun asFlow(): Flow<ApiResult<GetUserNotificationSettingsResponse>> = flow {
        // Being offline is reported as an emitted Failure, not a thrown exception, so no request
        // is built and the flow completes normally.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val client = authenticatedClient.httpClient.httpClient

        val httpInitConfig = HttpRequestBuilder().apply {
            url(UrlConfigurator(request))
            method = request.method
            // Only POST, PATCH and PUT requests carry a JSON body; every other ApiRequest kind
            // sends EmptyContent.
            when (val builderRequest = request) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    body = builderRequest.request
                }
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    body = builderRequest.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    body = builderRequest.request
                }

                else -> {
                    body = EmptyContent
                }
            }
            // An empty token throws InvalidTokenException out of the flow before any network call,
            // so the collector gets an exception rather than a Failure result.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            if (token.isEmpty()) {
                throw InvalidTokenException
            }
            header(
                HttpHeaders.Authorization,
                authenticatedClient.authTokenProvider.fetchToken(),
            )
        }
        val response = HttpStatement(httpInitConfig, client).execute()
        // A 204 yields Empty and a 404 yields a Failure carrying a ServerException; neither path
        // reads the body.
        if (response.status == HttpStatusCode.NoContent) {
            emit(ApiResult.Empty)
            return@flow
        } else if (response.status == HttpStatusCode.NotFound) {
            val exception = ServerException("Requested resource not found")
            emit(ApiResult.Failure(exception))
            return@flow
        }

        // Every other status, including other error statuses, is passed to receive and decoded as
        // GetUserNotificationSettingsResponse.
        val result = response.receive<GetUserNotificationSettingsResponse>()
        val error = result.error
        if (error != null) {
            // A REQUEST_DENIED error is still delivered as a successful result
            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                // Any other error code is turned into a Throwable by the shared errorMapper and
                // thrown, so such responses never reach Success.
                val throwable = authenticatedClient.httpClient.errorMapper
                    .invoke(error)
                throw throwable
            }
        }
        emit(ApiResult.Success(result))
    }
}
