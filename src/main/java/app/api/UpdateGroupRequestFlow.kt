/*
 * Sends one authenticated HTTPS request and turns the reply into an update-group result on a flow.
 * When the connectivity monitor reports no connection, it emits a network-unavailable failure and
 * sends nothing. Otherwise it builds the request from the ApiRequest's path and method, plus a
 * JSON body for patch, put and post. It attaches the auth token, executes the request and hands
 * the response to emitResponseDto, which emits Empty, Failure or Success, or throws a mapped
 * error.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

private class UpdateGroupRequestFlow(
    private val authClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    suspend operator fun FlowCollector<ApiResult<UpdateGroupResponse>>.invoke() {
        if(!authClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }

        val client: HttpClient = authClient.httpClient.httpClient
        val builder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Only the three body-carrying variants get a JSON content type and their payload; any
            // other variant is sent with an empty body.
            when(request) {
                is ApiRequest.PatchRequest -> contentType(ContentType.Application.Json).also {
                    body = request.request
                }
                is ApiRequest.PutRequest -> contentType(ContentType.Application.Json).also {
                    body = request.request
                }

                is ApiRequest.PostRequest -> contentType(ContentType.Application.Json).also {
                    body = request.request
                }

                else -> body = EmptyContent
            }
           val token = authClient.authTokenProvider.fetchToken()
            // An empty token throws while the builder is being set up, so no request is executed
            // and the exception leaves invoke instead of being emitted.
            if(token.isEmpty()) {
                throw InvalidTokenException
            }

            header(HttpHeaders.Authorization, authClient.authTokenProvider.fetchToken())
        }

        val response = HttpStatement(builder, client).execute()

        emitResponseDto(response)
    }

    private suspend fun FlowCollector<ApiResult<UpdateGroupResponse>>.emitResponseDto(
        response: HttpResponse
    ) {
        // A 204 gives Empty and a 404 gives a server failure, neither reading the body; every
        // other status, error codes included, is decoded as the response DTO.
        when (response.status) {
            HttpStatusCode.NoContent -> emit(ApiResult.Empty)
            HttpStatusCode.NotFound -> {
                emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }

            else -> {
                val dto: UpdateGroupResponse = response.call.receive()
                val error = dto.error

                // A denied request still carries a usable response body
                if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
                    // Any other error code is turned into an exception by the error mapper and
                    // thrown, so only bodies with no error or a denied error reach Success.
                    throw authClient.httpClient.errorMapper(error)
                }

                emit(ApiResult.Success(dto))
            }
        }
    }
}
