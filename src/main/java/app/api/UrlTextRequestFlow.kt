/*
 * Builds a cold flow that sends one authenticated HTTP request described by apiRequest and emits
 * one ApiResult<UrlTextResponse>. It checks connectivity first, and it attaches a JSON body only
 * for patch, post and put requests. A 404 response becomes a Failure and a 204 response becomes
 * Empty. Any other status is decoded, and an error field with a code other than REQUEST_DENIED is
 * thrown as a mapped exception.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun urlTextRequestFlow(
    authenticatedClient: AuthenticatedClient,
    apiRequest: ApiRequest,
): Flow<ApiResult<UrlTextResponse>> = flow {
    val httpClient = authenticatedClient.httpClient
    // When offline, the flow emits a Failure and finishes without throwing, and no request is
    // made.
    if (!httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return@flow
    }

    val httpResponse: HttpResponse =
        httpClient.httpClient.request {
            url(
                HttpsUrlConfigurer(apiRequest),
            )
            method = apiRequest.method
            when (apiRequest) {
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    body = apiRequest.request
                }

                else -> body = EmptyContent
            }
            // An empty token throws from inside the request builder, so the request is never sent.
            // The exception leaves the flow as an error instead of being emitted as a Failure.
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            }
            header(
                HttpHeaders.Authorization,
                authenticatedClient.authTokenProvider.fetchToken(),
            )
        }

    // Any status other than these two, including other error codes, falls through to body
    // decoding.
    when (httpResponse.status) {
        HttpStatusCode.NotFound -> {
            emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return@flow
        }

        HttpStatusCode.NoContent -> {
            emit(ApiResult.Empty)
            return@flow
        }
    }
    val response: UrlTextResponse = httpResponse.receive()

    // The body may carry an error field; only REQUEST_DENIED is passed on as a result
    response.error?.let { error ->
        if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw httpClient.errorMapper(
                error,
            )
        }
    }

    // This is also reached when the error code is REQUEST_DENIED, so that response is emitted as a
    // Success with its error field still set.
    emit(ApiResult.Success(response))
}
