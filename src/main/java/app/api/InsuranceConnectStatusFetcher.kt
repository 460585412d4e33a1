/*
 * Makes one authenticated HTTP call for the insurance-connect status and turns the outcome into a
 * cold flow of ApiResult. Connectivity is checked before anything is sent. The ApiRequest subtype
 * decides the method and whether a JSON body goes out. The response status and the error field in
 * the parsed body then decide which result is emitted or which exception is thrown to the
 * collector.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PutRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsuranceConnectStatusFetcher(
    override val authClient: AuthenticatedClient,
    override val request: ApiRequest
) : ApiFetcher<InsuranceConnectStatusResponse> {

    override suspend fun fetch(): Flow<ApiResult<InsuranceConnectStatusResponse>> = flow {
        // With no connection, no request is built at all; the else branch emits a
        // NetworkUnavailableException failure instead.
        if (authClient.httpClient.monitor.isConnected()) {

            val client = authClient.httpClient.httpClient

            val response = client.request<HttpResponse> {
                url(HttpsUrlConfigurer(request))

                method = request.method
                // Post, put and patch send their payload as JSON; every other request type sends
                // an empty body.
                when (request) {
                    is PostRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is PutRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    is PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        body = request.request
                    }

                    else -> {
                        body = EmptyContent
                    }
                }

                // An empty token stops the call before it is sent. The exception leaves the flow
                // and reaches the collector as a thrown error, not as an emitted Failure.
                if (authClient.authTokenProvider.fetchToken().isEmpty()) {
                    throw InvalidTokenException
                }
                header("Authorization", authClient.authTokenProvider.fetchToken())
            }

            // 204 emits Empty without reading the body, so there is nothing to deserialize.
            when (response.status) {
                HttpStatusCode.NoContent -> emit(ApiResult.Empty)
                else -> {
                    // 404 ends the flow with a Failure before any attempt to parse the body.
                    if (response.status == HttpStatusCode.NotFound) {
                        emit(
                            ApiResult.Failure(
                                ServerException("Requested resource not found")
                            )
                        )
                        return@flow
                    }
                    // Every other status, error codes included, is parsed as the response type, so
                    // the error field in the body decides the outcome.
                    val result = response.receive<InsuranceConnectStatusResponse>()
                    val error = result.error
                    if (error != null) {
                        when (error.code) {
                            // A REQUEST_DENIED code still counts as success, so the collector gets
                            // the whole result and must check its error itself. Any other code is
                            // mapped to an exception and thrown out of the flow.
                            VerificationErrorType.REQUEST_DENIED.value -> emit(ApiResult.Success(result))
                            else -> throw authClient.httpClient.errorMapper.invoke(error)
                        }
                    } else {
                        emit(ApiResult.Success(result))
                    }
                }
            }
        } else {
            emit(ApiResult.Failure(NetworkUnavailableException))
        }
    }

}
