/*
 * Runs one authenticated reward-progress request and reports its outcome to a flow collector. If
 * the connectivity monitor reports a connection, it builds the request from the ApiRequest's path
 * and method, adds a JSON body for patch, post and put, and attaches the token as the
 * Authorization header. It then executes the request and maps the response to Empty, Failure or
 * Success. With no connection, it emits a network-unavailable failure without making any call.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

internal class RewardProgressCollector(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetRewardProgressResponse>>,
    ) {
        if (authenticatedClient.httpClient.monitor.isConnected()) {
            val httpRequestBuilder = HttpRequestBuilder().apply {
                url(UrlBuilderBlock(request))
                method = request.method
                // Patch, post and put send their payload with a JSON content type. Any other
                // request kind sends EmptyContent and sets no content type.
                body = when (request) {
                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        request.request
                    }

                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        request.request
                    }

                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        request.request
                    }

                    else -> EmptyContent
                }
                // An empty token throws InvalidTokenException while the request is being built,
                // before any network call. The exception leaves invoke instead of being emitted to
                // the collector.
                if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                    throw InvalidTokenException
                }
                header(
                    "Authorization",
                    authenticatedClient.authTokenProvider.fetchToken(),
                )
            }
            val httpStatement = HttpStatement(httpRequestBuilder, authenticatedClient.httpClient.httpClient)
            val response = httpStatement.execute()
            // 204 and 404 are checked before decoding, so no response body is read for either
            // status.
            if (response.status == HttpStatusCode.NoContent) {
                collector.emit(ApiResult.Empty)
                return
            }
            if (response.status == HttpStatusCode.NotFound) {
                collector.emit(
                    ApiResult.Failure(ServerException("Requested resource not found")),
                )
                return
            }
            val result = response.call.receive<GetRewardProgressResponse>()
            // A denied request is still delivered as a successful result.
            val error = result.error
            // Any other error code is converted by the client's errorMapper and thrown, so the
            // collector receives no value for that call.
            if (error != null &&
                error.code != VerificationErrorType.REQUEST_DENIED.value
            ) {
                throw authenticatedClient.httpClient.errorMapper.invoke(error)
            }

            collector.emit(ApiResult.Success(result))
        } else {
            // The network-unavailable case is emitted as a Failure value rather than thrown,
            // unlike the token and error-code cases above.
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
        }
    }

    /**
     * Sets only the encoded path from the request. The second URLBuilder argument is ignored, and
     * all other URL parts are left unchanged.
     */
    private class UrlBuilderBlock(
        private val request: ApiRequest,
    ) : (io.ktor.http.URLBuilder, io.ktor.http.URLBuilder) -> Unit {
        override fun invoke(receiver: io.ktor.http.URLBuilder, urlBuilder: io.ktor.http.URLBuilder) {
            receiver.encodedPath = request.path
        }
    }
}
