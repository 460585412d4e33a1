/*
 * Runs one authenticated FNOL HTTP call inside a flow and emits its outcome as an ApiResult. It
 * checks connectivity and builds the request with an HTTPS URL, a JSON body for PATCH, POST and
 * PUT, and an Authorization header. It then maps 204 to Empty and 404 to a Failure, and decodes
 * any other response.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PutRequest
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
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

/**
 * Core execution method for the FNOL request.
 *
 * @param request The API request to execute.
 */
internal suspend inline fun FlowCollector<ApiResult<CreateFnolResponse>>.fnolRequestFlow(
    authenticatedClient: AuthenticatedClient,
    request: ApiRequest
) {
    // When the monitor reports no connection, a NetworkUnavailableException failure is emitted and
    // the method returns without building or sending any request.
    if (!authenticatedClient.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return
    }

    val client = authenticatedClient.httpClient.httpClient

    val requestBuilder = HttpRequestBuilder().apply {
        url(HttpsUrlConfigurer(request))
        method = request.method
        when (request) {
            is PatchRequest -> {
                contentType(ContentType.Application.Json)
                body = request.request
            }

            is PostRequest -> {
                contentType(ContentType.Application.Json)
                body = request.request
            }

            is PutRequest -> {
                contentType(ContentType.Application.Json)
                body = request.request
            }

            else -> {
                // Requests of any other type carry no body and no JSON content type.
                body = EmptyContent
            }
        }

        // Retrieve the token from the provider
        val currentToken = authenticatedClient.authTokenProvider.fetchToken()
        // An empty token throws InvalidTokenException from inside the builder, so nothing is sent
        // and the exception reaches the flow's caller instead of being emitted.
        if (currentToken.isEmpty()) {
            throw InvalidTokenException
        }

        // Inject the Authorization header.
        val tkn = authenticatedClient.authTokenProvider.fetchToken()
        // Inject the Authorization header into the request.
        header("Authorization", tkn)
    }

    
    val statement = HttpStatement(requestBuilder, client)

    val response = statement.execute()

    // Only 204 and 404 are handled here; every other status, including other error codes, falls
    // through to body decoding below.
    when (response.status) {
        HttpStatusCode.NoContent -> {
            emit(ApiResult.Empty)
            return
        }

        HttpStatusCode.NotFound -> {
            emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return
        }
    }

    val body : CreateFnolResponse = response.receive()

    val error = body.error
    // Any body error other than REQUEST_DENIED is mapped to an exception and thrown, so nothing is
    // emitted for it.
    if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
        throw authenticatedClient.httpClient.errorMapper.invoke(error)
    }

    // A REQUEST_DENIED error is still emitted as a successful result.
    emit(ApiResult.Success(body))
}
