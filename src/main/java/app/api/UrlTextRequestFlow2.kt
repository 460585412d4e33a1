/*
 * Builds a cold flow that sends one authenticated HTTPS request described by an ApiRequest and
 * turns the response into an ApiResult of UrlTextResponse. Collecting it checks connectivity,
 * assembles the path, method, body and Authorization header, executes the request and maps the
 * status. Empty tokens and mapped API errors are thrown rather than emitted, so they end the flow
 * with an exception.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun urlTextRequestFlow2(
    authenticatedClient: AuthenticatedClient,
    apiRequest: ApiRequest,
): Flow<ApiResult<UrlTextResponse>> = flow {
    // Being offline emits NetworkUnavailableException as a Failure without building or
    // sending any request.
    if (authenticatedClient.httpClient.monitor.isConnected()) {
        val httpClient = authenticatedClient.httpClient.httpClient
        // The builder is assembled inside the flow block, so each collection fetches the token
        // again and sends a new request.
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = apiRequest.path
            }
            method = apiRequest.method

            // Only PATCH, POST and PUT requests carry apiRequest.request as a JSON body; every
            // other kind sends EmptyContent.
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

                else -> {
                    body = EmptyContent
                }
            }
            val token = authenticatedClient.authTokenProvider.fetchToken()
            // An empty token stops the flow before any network call by throwing
            // InvalidTokenException instead of emitting a Failure.
            if (token.isNotEmpty()) {
                // the header takes a freshly fetched token
                header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
            } else {
                throw InvalidTokenException
            }
        }
        val httpResponse = HttpStatement(
            builder = requestBuilder,
            client = httpClient
        ).execute()
        // Any status other than 204 or 404, including other error codes, falls through to decoding
        // the body as UrlTextResponse.
        when (httpResponse.status) {
            HttpStatusCode.NoContent -> {
                emit(ApiResult.Empty)
            }

            HttpStatusCode.NotFound -> {
                emit(ApiResult.Failure(ServerException("Requested resource not found")))
            }
            else -> {
                val apiResponse = httpResponse.call.receive<UrlTextResponse>()
                val apiError = apiResponse.error
                // An error object is tolerated only when its code equals REQUEST_DENIED's value,
                // and such a response is emitted as Success with the error still attached. Any
                // other code is converted by errorMapper and thrown.
                if (apiError != null && apiError.code != VerificationErrorType.REQUEST_DENIED.value) {
                    throw authenticatedClient.httpClient.errorMapper(apiError)
                }
                emit(ApiResult.Success(apiResponse))
            }
        }
    } else {
        emit(ApiResult.Failure(NetworkUnavailableException))
    }
}
