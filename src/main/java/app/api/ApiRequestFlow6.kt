/*
 * Sends one HTTP request described by an ApiRequest through the authenticated client and emits its
 * outcome as an ApiResult. When the connectivity monitor reports no connection, it emits a
 * network-unavailable failure and sends nothing. Post, put and patch requests carry the request as
 * a JSON body, while every other kind sends empty content. Each request carries the provider's
 * token in the Authorization header. A 204 status emits Empty and a 404 emits a failure. Any other
 * status is decoded as HttpBaseResponse, and its error is thrown through the client's error mapper
 * unless it has the request-denied code.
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
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ApiRequestFlow(authenticatedClient: AuthenticatedClient, apiRequest: ApiRequest): Flow<ApiResult<HttpBaseResponse>> = flow {
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            // Returning here ends the flow after the single failure, so no token is fetched and no
            // request is built.
            return@flow
        }
        val httpClient = authenticatedClient.httpClient.httpClient
        val request = HttpRequestBuilder().apply {
            url { takeFrom(apiRequest.buildHttpUrl(SystemConfig)) }
            method = apiRequest.method
            when (apiRequest) {
                is ApiRequest.PostRequest -> {
                    body = apiRequest.request
                    contentType(ContentType.Application.Json)
                }
                is ApiRequest.PutRequest -> {
                    body = apiRequest.request
                    contentType(ContentType.Application.Json)
                }
                is ApiRequest.PatchRequest -> {
                    body = apiRequest.request
                    contentType(ContentType.Application.Json)
                }
                else -> body = EmptyContent
            }
            with(authenticatedClient.authTokenProvider) {
                val token = fetchToken()
                // An empty token throws out of the flow before anything is sent, so a collector
                // sees InvalidTokenException as an exception rather than as an emitted Failure.
                if (token.isEmpty()) throw InvalidTokenException
                header(HttpHeaders.Authorization, fetchToken())
            }
        }
        val response = httpClient.request<HttpResponse>(request)
        when (response.status) {
            HttpStatusCode.NoContent -> emit(ApiResult.Empty)
            HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
            else -> {
                // Every status other than 204 and 404 is decoded as HttpBaseResponse, error
                // statuses included, so the body's error field decides the outcome.
                val baseResponse = response.receive<HttpBaseResponse>()
                // Any error other than a denied request is turned into an exception by the client's handler
                baseResponse.error?.run {
                    // A request-denied error is not thrown, so it reaches the caller as a Success
                    // whose error field is still set.
                    if (code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper(this)
                    }
                }
                emit(ApiResult.Success(baseResponse))
            }
        }
    }
