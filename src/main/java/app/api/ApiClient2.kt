/*
 * Turns one ApiRequest into a cold Flow of ApiResult through the wrapped AuthenticatedClient.
 * asFlow checks connectivity, then builds an HTTPS request with the request's path and method, a
 * JSON body for patch, post and put, and an Authorization header from the token provider. It runs
 * the request and maps the status and any body error to Empty, Failure or Success. Any exception
 * thrown inside the flow reaches ApiErrorHandler, which may signal session expiry and then emits a
 * Failure, so collectors receive an error result rather than an exception.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ApiClient2(private val authenticatedClient: AuthenticatedClient) {

    /**
     * Function object that sets HTTPS and the request's path on its first builder; the second
     * builder argument is never read.
     */
    class UrlConfigurator(
        private val apiRequest: ApiRequest,
    ) : (URLBuilder, URLBuilder) -> Unit {

        override fun invoke(builder: URLBuilder, url: URLBuilder) {
            builder.protocol = URLProtocol.HTTPS

            builder.encodedPath = apiRequest.path
        }
    }

    class ApiRequestFlow3(
        private val authenticatedClient: AuthenticatedClient,
        private val apiRequest: ApiRequest,
    ) {

        /**
         * The builder block runs again on every collection, so each collector sends its own
         * request and fetches its own token. Every path shown ends in exactly one emission, either
         * directly or through the catch handler.
         */
        fun asFlow(): Flow<ApiResult<out HttpBaseResponse>> {
            return flow<ApiResult<out HttpBaseResponse>> {
                // When offline, no request is sent. The flow emits
                // Failure(NetworkUnavailableException) and ends.
                if (!authenticatedClient.httpClient.monitor.isConnected()) {
                    emit(
                        ApiResult.Failure(
                            exception = NetworkUnavailableException
                        )
                    )
                    return@flow
                }

                val client = authenticatedClient.httpClient.httpClient
                val requestBuilder = HttpRequestBuilder().apply {
                    url {
                        protocol = URLProtocol.HTTPS
                        encodedPath = apiRequest.path
                    }

                    method = apiRequest.method

                    // Only patch, post and put requests get a JSON content type and their request
                    // object as the body. Every other request type is sent with EmptyContent.
                    val body = when (apiRequest) {
                        is ApiRequest.PatchRequest -> {
                            contentType(ContentType.Application.Json)
                            apiRequest.request
                        }

                        is ApiRequest.PostRequest -> {
                            contentType(ContentType.Application.Json)
                            apiRequest.request
                        }

                        is ApiRequest.PutRequest -> {
                            contentType(ContentType.Application.Json)
                            apiRequest.request
                        }

                        else -> EmptyContent
                    }

                    this.body = body

                    with(authenticatedClient.authTokenProvider) {
                        val authToken = fetchToken()
                        // An empty token stops the flow before any network call. The exception
                        // goes to the catch handler, which calls onSessionExpired and emits
                        // Failure.
                        if (authToken.isEmpty()) throw InvalidTokenException

                        header("Authorization", fetchToken())
                    }
                }

                val requestTask = HttpStatement(requestBuilder, client)
                val httpResponse: HttpResponse = requestTask.execute()

                // A 204 or 404 response is mapped without reading the body. Any other status,
                // including other error codes, is parsed as HttpBaseResponse.
                when (httpResponse.status) {
                    HttpStatusCode.NoContent -> {
                        emit(ApiResult.Empty)
                    }

                    HttpStatusCode.NotFound -> {
                        emit(ApiResult.Failure(ServerException("Requested resource not found")))
                    }

                    else -> {
                        val response = httpResponse.receive<HttpBaseResponse>()
                        // A body error whose code is REQUEST_DENIED is emitted as Success, so
                        // callers must check response.error themselves. Any other error code
                        // becomes an exception from errorMapper, which the catch handler turns
                        // into Failure.
                        if (response.error != null && response.error!!.code != VerificationErrorType.REQUEST_DENIED.value) {
                            throw with(authenticatedClient.httpClient) {
                                errorMapper(response.error!!)
                            }
                        } else {
                            emit(ApiResult.Success(response))
                        }
                    }
                }
            }.catch { cause ->
                ApiErrorHandler(authenticatedClient).invoke(this, cause)
            }
        }

        /**
         * Maps a throwable caught from the request flow to a final Failure emission, with a
         * session-expiry side effect for token and session errors.
         */
        private class ApiErrorHandler(private val authenticatedClient: AuthenticatedClient) {

            suspend operator fun invoke(
                collector: FlowCollector<ApiResult<out HttpBaseResponse>>,
                cause: Throwable,
            ) {
                when (cause) {
                    is InvalidTokenException,
                    is UsedByAnotherDeviceException,
                    is ExpiredSessionException,
                    -> {
                        // Only the provider callback runs on the main dispatcher. withContext
                        // returns before the emit below, so the Failure is still emitted in the
                        // collector's own context.
                        withContext(Dispatchers.Main) {
                            // Notify Session has Expired
                            authenticatedClient.authTokenProvider.onSessionExpired()
                        }

                    }
                }

                // Every cause, including the session-related ones, ends as Failure, so the flow
                // completes normally instead of throwing to the collector.
                collector.emit(
                    value = ApiResult.Failure(cause)
                )

            }
        }
    }
}
