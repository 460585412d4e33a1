/*
 * Sends one authenticated HTTPS request described by an ApiRequest and reports the outcome as a
 * flow of ApiResult; nothing happens until the flow is collected. A connectivity check comes
 * first, then the request is built, the token is attached and the call is executed. The response
 * status is then mapped: 204 becomes Empty, 404 becomes a Failure, and any other status is decoded
 * as HttpBaseResponse. The decoded body is either emitted as Success or its error is thrown.
 * Thrown exceptions are not caught here, so they reach the collector or any operators applied
 * downstream.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendRequestFlow2(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    fun send(): Flow<ApiResult<HttpBaseResponse>> = flow {

        // Being offline ends the flow with a single Failure before any request is built or
        // token fetched.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val httpClient = authenticatedClient.httpClient.httpClient

        val builder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method

            // Only post, put and patch requests carry the request object as a JSON body; every
            // other kind sends EmptyContent with no content type.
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

        val token = authenticatedClient.authTokenProvider.fetchToken()
        // An empty token throws InvalidTokenException before anything is sent, so the flow ends
        // without emitting.
        if (token.isEmpty()) throw InvalidTokenException
        builder.header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())

        val statement = HttpStatement(builder, httpClient)
        val response = statement.execute()

        when {
            // 204 and 404 are matched before any decoding, so no body is read for either status.
            response.status == HttpStatusCode.NoContent -> {
                emit(ApiResult.Empty)
            }

            response.status == HttpStatusCode.NotFound -> {
                emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }

            else -> {
                val responseResult = response.call.receive<HttpBaseResponse>()
                // A response with a null error is emitted as Success. An error whose code equals
                // REQUEST_DENIED is also emitted as Success, with the error still set. Any other
                // error is turned into an exception by errorMapper and thrown.
                responseResult.error?.let { error ->
                    if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper(error)
                    }
                }
                emit(ApiResult.Success(responseResult))
            }
        }
    }
}
