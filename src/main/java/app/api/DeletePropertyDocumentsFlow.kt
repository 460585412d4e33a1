/*
 * Sends one authenticated request described by an ApiRequest and emits the outcome to a flow
 * collector as a single ApiResult. It checks connectivity first. It then builds the request with
 * ServiceUrlBuilder, a JSON body for patch, post and put requests, and an Authorization header.
 * The response status and any error in the decoded body then become Empty, Failure or Success, or
 * a thrown mapped exception.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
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
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

internal class DeletePropertyDocumentsFlow(
    private val client: AuthenticatedClient,
    private val request: ApiRequest,
) {
    suspend operator fun invoke(emitResultFunc: FlowCollector<ApiResult<DeletePropertyDocumentsResponse>>) {
        // When offline, no request is built, and NetworkUnavailableException is emitted rather
        // than thrown.
        if (!client.httpClient.monitor.isConnected()) {
            emitResultFunc.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }

        val httpClient = client.httpClient.httpClient
        val builder = HttpRequestBuilder().apply {
            url(ServiceUrlBuilder(request))
            this.method = request.method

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

            // fetchToken is called twice here. An empty token stops the build with
            // InvalidTokenException, which is thrown out of invoke rather than emitted.
            if (client.authTokenProvider.fetchToken().isEmpty()) throw InvalidTokenException
            header(HttpHeaders.Authorization, client.authTokenProvider.fetchToken())
        }

        val statement = HttpStatement(builder, httpClient)
        val response = statement.execute()
        when (response.status) {
            HttpStatusCode.NoContent -> {
                emitResultFunc.emit(ApiResult.Empty)
            }

            // A 404 is emitted as a failure without reading the body.
            HttpStatusCode.NotFound -> {
                emitResultFunc.emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }

            else -> {
                // Every other status, error statuses included, is decoded as
                // DeletePropertyDocumentsResponse, so the body's error field decides the outcome.
                val body = response.receive<DeletePropertyDocumentsResponse>()
                val error = body.error
                when {
                    error == null -> emitResultFunc.emit(ApiResult.Success(data = body))
                    // A REQUEST_DENIED error code still counts as success, so the caller gets the
                    // body with its error attached.
                    error.code == VerificationErrorType.REQUEST_DENIED.value -> emitResultFunc.emit(
                        ApiResult.Success(data = body)
                    )

                    else -> {
                        // Any other error code is thrown rather than emitted, so downstream it
                        // arrives as an exception.
                        throw client.httpClient.errorMapper.invoke(error)
                    }
                }
            }
        }
    }
}
