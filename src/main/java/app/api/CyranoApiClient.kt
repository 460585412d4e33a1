/*
 * Turns each API call into a flow that emits one ApiResult, using an authenticated Ktor client.
 * The public request wraps a private collector extension in a flow. That extension checks
 * connectivity, builds an HTTPS request with a JSON body for POST, PUT and PATCH and an
 * Authorization header from the token provider, executes it, and maps the status and body error to
 * Empty, Failure or Success. Exceptions thrown on that path reach the outer catch, which emits
 * them as Failure.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CyranoApiClient(
    private val authenticatedClient: AuthenticatedClient
) {

    /**
     * Each collection runs a new request. A normal run emits once, and a thrown exception is
     * turned into a single Failure by the catch.
     */
    suspend fun request(cyranoApiRequest: ApiRequest): Flow<ApiResult<HttpBaseResponse>> =
        flow<ApiResult<HttpBaseResponse>> { request(cyranoApiRequest) }.catch {
            // An invalid, expired or foreign session logs out the current user before the failure is emitted.
            if (it is InvalidTokenException || it is UsedByAnotherDeviceException || it is ExpiredSessionException) {
                // The session-expiry callback runs on the main dispatcher, and the failure is
                // emitted only after it returns.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired()
                }
            }

            emit(ApiResult.Failure(it))
        }

    private suspend fun FlowCollector<ApiResult<HttpBaseResponse>>.request(
        cyranoApiRequest: ApiRequest
    ) {
        // When offline, the result is a Failure emitted directly rather than thrown, so no token
        // is read and no session expiry is triggered.
        if (!authenticatedClient.httpClient.monitor.isConnected()) return this.emit(ApiResult.Failure(NetworkUnavailableException))

        val httpClient = authenticatedClient.httpClient.httpClient

        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                // The request path is assigned as an already encoded path, so it is not escaped
                // here.
                encodedPath = cyranoApiRequest.path
            }
            method = cyranoApiRequest.method

            // Only POST, PUT and PATCH send a JSON body and content type. Every other request
            // sends EmptyContent.
            body = when (cyranoApiRequest) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    cyranoApiRequest.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    cyranoApiRequest.request
                }
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    cyranoApiRequest.request
                }
                else -> EmptyContent
            }

            // An empty token throws inside the builder, before any network call. The outer catch
            // then expires the session.
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) throw InvalidTokenException

            header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
        }

        val response = HttpStatement(
            builder = requestBuilder,
            client = httpClient
        ).execute()

        // A 204 gives Empty and a 404 gives a Failure, both without reading the body. Neither path
        // passes through catch, so neither logs the user out.
        when (response.status) {
            HttpStatusCode.NoContent -> return emit(ApiResult.Empty)
            HttpStatusCode.NotFound ->
                return emit(
                    ApiResult.Failure(
                        ServerException(
                            "Requested resource not found"
                        )
                    )
                )
        }

        // Every other status, errors included, is deserialized as HttpBaseResponse.
        val responseBody = response.call.receive<HttpBaseResponse>()

        // A body error coded REQUEST_DENIED is still returned as Success. Any other error code is
        // mapped and thrown, and catch expires the session when the mapped exception is a token or
        // session error.
        responseBody.error?.let { error ->
            if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                throw authenticatedClient.httpClient.errorMapper(error)
            }
        }
        emit(ApiResult.Success(responseBody))
    }

    private class SessionExpiredAction(private val authenticatedClient: AuthenticatedClient) {
        suspend fun run() = withContext(Dispatchers.Main) {
            authenticatedClient.authTokenProvider.onSessionExpired()
        }
    }

}
