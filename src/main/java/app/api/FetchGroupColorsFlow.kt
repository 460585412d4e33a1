/*
 * Builds one authenticated HTTPS request from an ApiRequest, runs it and emits the result as an
 * ApiResult of GetGroupColorsResponse. Its shape fits a flow builder block that is handed the
 * collector. Connectivity is checked first. The request is then assembled and executed, and the
 * response status decides what gets emitted. An empty token or an error in the decoded body is
 * thrown rather than emitted, so a downstream catch or retry sees it.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetGroupColorsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class FetchGroupColorsFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) : suspend (FlowCollector<ApiResult<GetGroupColorsResponse>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<GetGroupColorsResponse>>,
    ) {
        // With no connection nothing is sent, and the else branch emits
        // NetworkUnavailableException as a failure.
        if (authenticatedClient.httpClient.monitor.isConnected()) {
            val httpClient: HttpClient = authenticatedClient.httpClient.httpClient
            val requestBuilder =
                HttpRequestBuilder().apply {
                    url {
                        protocol = URLProtocol.HTTPS
                        encodedPath = request.path
                    }
                    method = request.method
                    // The request is rebound locally so the sealed subtypes can be smart-cast.
                    // Only PostRequest, PatchRequest and PutRequest carry a JSON body; every other
                    // kind sends EmptyContent.
                    val body =
                        when (val request = request) {
                            is ApiRequest.PostRequest -> {
                                contentType(ContentType.Application.Json)
                                request.request
                            }
                            is ApiRequest.PatchRequest -> {
                                contentType(ContentType.Application.Json)
                                request.request
                            }
                            is ApiRequest.PutRequest -> {
                                contentType(ContentType.Application.Json)
                                request.request
                            }
                            else -> EmptyContent
                        }
                    this.body = body
                    // The token is read here and again for the header, so both reads must return
                    // the same value. An empty token aborts before any request is sent.
                    if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                        throw InvalidTokenException
                    }
                    header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
                }

            val statement = HttpStatement(requestBuilder, httpClient)

            val response = statement.execute()
            // A 204 emits Empty and a 404 emits a ServerException failure, in both cases without
            // reading a body. Any other status is decoded as the response.
            when (response.status) {
                HttpStatusCode.NoContent -> {
                    collector.emit(ApiResult.Empty)
                    return
                }
                HttpStatusCode.NotFound -> {
                    collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
                    return
                }
                else -> {
                    val body = response.receive<GetGroupColorsResponse>()
                    val error = body.error
                    // A body error whose code equals REQUEST_DENIED is not thrown; the body is
                    // emitted as a success with the error still inside it.
                    if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper(error)
                    } else {
                        collector.emit(ApiResult.Success(body))
                    }
                }
            }
        } else {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
        }
    }
}
