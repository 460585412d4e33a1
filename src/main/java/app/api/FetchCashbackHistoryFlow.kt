/*
 * Runs one authenticated request for cashback history as a cold flow that emits a single
 * ApiResult. On collection it checks connectivity, builds an HTTPS request from the ApiRequest,
 * and adds the provider's token as the Authorization header. The status and the decoded body's
 * error field then pick the outcome: an empty result, a failure, a success, or an exception thrown
 * to the collector. Each collection sends a new request.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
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
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FetchCashbackHistoryFlow(
    private val client: AuthenticatedClient,
    private val request: ApiRequest
) {
    fun execute(): Flow<ApiResult<InsuranceCashbackHistoryResponse>> = flow {
        // When offline, the flow emits Failure(NetworkUnavailableException) and ends without
        // building a request or reading a token.
        if (!client.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val httpClient = client.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder().apply {
            // Only the protocol and path are set here, and the path is used as already encoded.
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Only patch, post and put carry a JSON body; any other kind, such as get, sends
            // EmptyContent with no content type.
            body =
                when (request) {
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

            // An empty token aborts collection by throwing InvalidTokenException rather than
            // emitting a Failure.
            val authToken = client.authTokenProvider.fetchToken().ifEmpty {
                throw InvalidTokenException
            }

            header("Authorization", client.authTokenProvider.fetchToken())
        }
                    val response = HttpStatement(requestBuilder, httpClient).execute()

                    // 204 and 404 end the flow before the body is read; every other status, error
                    // codes included, is decoded as the response type.
                    when (response.status) {
                        HttpStatusCode.NoContent -> {
                            emit(ApiResult.Empty)
                            return@flow
                        }
                        HttpStatusCode.NotFound -> {
                            emit(ApiResult.Failure(ServerException("Requested resource not found")))
                            return@flow
                        }
                        else -> {
                            val apiResponse =
                                response.receive<InsuranceCashbackHistoryResponse>()
                            val error = apiResponse.error
                            if (error != null) {
                                // A REQUEST_DENIED code still counts as success, so the collector
                                // gets the response with its error set; any other code is turned
                                // into an exception by errorMapper and thrown.
                                when (error.code) {
                                    VerificationErrorType.REQUEST_DENIED.value -> {
                                        emit(
                                            ApiResult.Success(apiResponse)
                                        )
                                        return@flow
                                    }
                                    else -> {
                                        throw client.httpClient.errorMapper.invoke(error)
                                    }
                                }
                            } else {
                                emit(ApiResult.Success(apiResponse))
                                return@flow
                            }
                        }
                    }

    }

}
