/*
 * Builds and runs one authenticated HTTP request with the Ktor client and turns the outcome into a
 * cold flow of ApiResult. When the flow is collected, it first checks connectivity. It then fills
 * a request builder with the URL, the method, a JSON body for write requests and the Authorization
 * header, and executes it. A 204 response ends with Empty and a 404 with Failure; any other status
 * is read as an HttpBaseResponse.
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
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ApiRequestFlow5(
    authenticatedClient: AuthenticatedClient,
    request: ApiRequest
): Flow<ApiResult<HttpBaseResponse>> = flow {
    // When offline, a single Failure is emitted and nothing is sent.
    if (!authenticatedClient.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return@flow
    }

    val ktorClient = authenticatedClient.httpClient.httpClient

    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(UrlConfigurer(request))
    requestBuilder.method = request.method

    // Put, Patch and Post carry their payload as JSON; every other request type sends no body.
    val requestBody: Any = when (request) {
        is ApiRequest.PutRequest -> {
            requestBuilder.contentType(ContentType.Application.Json)
            request.request
        }
        is ApiRequest.PatchRequest -> {
            requestBuilder.contentType(ContentType.Application.Json)
            request.request
        }
        is ApiRequest.PostRequest -> {
            requestBuilder.contentType(ContentType.Application.Json)
            request.request
        }
        else -> EmptyContent
    }
    requestBuilder.body = requestBody

    // An empty token throws out of the flow rather than emitting a Failure.
    if (authenticatedClient.authTokenProvider.fetchToken().isEmpty())
        throw InvalidTokenException

    requestBuilder.header(
        HttpHeaders.Authorization,
        authenticatedClient.authTokenProvider.fetchToken()
    )

    val statement = HttpStatement(requestBuilder, ktorClient)

    val httpResponse = statement.execute()

    when (httpResponse.status) {
        HttpStatusCode.NoContent -> {
            emit(ApiResult.Empty)
            return@flow
        }
        HttpStatusCode.NotFound -> {
            emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return@flow
        }
        else -> {
            val response = httpResponse.call.receive<HttpBaseResponse>()
            // A body error is mapped by errorMapper and thrown, except one whose code equals
            // REQUEST_DENIED's value, which is emitted as Success along with the response.
            if (response.error != null &&
                response.error?.code != VerificationErrorType.REQUEST_DENIED.value
            ) {
                throw authenticatedClient.httpClient.errorMapper.invoke(response.error!!)
            } else {
                emit(ApiResult.Success(response))
            }
        }
    }
}
