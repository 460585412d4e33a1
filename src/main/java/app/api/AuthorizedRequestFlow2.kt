/*
 * Runs one authorized HTTPS request as a flow that emits a single ApiResult. When the connectivity
 * monitor reports no connection, it emits a Failure and sends no request. Otherwise the request's
 * path and method are applied, a POST body is sent as JSON, and the session token becomes the
 * Authorization header. An OK response is emitted as a Success holding its raw bytes. Any other
 * status is decoded as a base response whose error is mapped and thrown, and exceptions thrown
 * inside the flow reach catch and are emitted as a Failure.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AuthorizedRequestFlow2(
    private val authenticator: AuthenticatedClient,
    private val request: ApiRequest
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the connectivity check
     * and the request.
     */
    fun execute(): Flow<ApiResult<ByteArray>> = flow {
        if (authenticator.httpClient.monitor.isConnected()) {
            val response = authenticator.httpClient.httpClient
                .request<HttpResponse> {
                    url {
                        protocol = URLProtocol.HTTPS
                        encodedPath = request.path
                    }
                    method = request.method

                    // Only PostRequest sends a body, as JSON; others send EmptyContent.
                    body = if (request is ApiRequest.PostRequest) {
                        contentType(ContentType.Application.Json)
                        request.request
                    } else EmptyContent

                    // The token is checked first and fetched again for the header
                    if (authenticator.authTokenProvider.fetchToken().isEmpty())
                        // This is thrown inside the request builder, so no call is sent and catch
                        // turns it into a Failure.
                        throw InvalidTokenException
                    header(HttpHeaders.Authorization, authenticator.authTokenProvider.fetchToken())
                }

            if (response.status != HttpStatusCode.OK) {
                val baseResponse: HttpBaseResponse = response.receive()
                baseResponse.error?.let { networkError ->
                    throw authenticator.httpClient.errorMapper(networkError)
                }
                // This is reached when the error body has no error field, and catch wraps the
                // resulting IllegalStateException as a Failure.
                error("Request failed with status ${response.status}")
            } else {
                emit(ApiResult.Success(response.readBytes()))
            }
        } else emit(ApiResult.Failure(NetworkUnavailableException))
    }.catch { cause ->
        emit(ApiResult.Failure(cause))
    }
}
