/*
 * Runs one ApiRequest as an authenticated HTTP call and emits a single ApiResult. It checks
 * connectivity, then builds the request with URL, method and, for body-carrying methods, a JSON
 * body. It adds the token as the Authorization header and executes the request. A 204 becomes
 * Empty and a 404 becomes a Failure. Other responses are decoded as HttpBaseResponse, and an error
 * payload is either emitted as Success or thrown as a mapped exception for the caller's handlers.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.typeInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class RequestFlowLambda(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<HttpBaseResponse>>) {
        // When offline, no request is sent and a Failure is emitted instead of throwing.
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }

        val client = authenticatedClient.httpClient.httpClient

        val httpRequest = HttpRequestBuilder().apply {
            url(RequestUrlBuilder(request))
            method = request.method

            // POST, PUT and PATCH carry the request object as JSON, and every other request type
            // gets an empty body.
            when (request) {
                is ApiRequest.PostRequest -> {
                    contentType(io.ktor.http.ContentType.Application.Json)
                    body = request.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(io.ktor.http.ContentType.Application.Json)
                    body = request.request
                }
                is ApiRequest.PatchRequest -> {
                    contentType(io.ktor.http.ContentType.Application.Json)
                    body = request.request
                }
                else -> body = EmptyContent
            }
        }

        val idToken = authenticatedClient.authTokenProvider.fetchToken()
        // An empty token stops the call before sending by throwing InvalidTokenException, one of
        // the exceptions ErrorHandlingLambda treats as a lost session.
        if (idToken.isEmpty()) throw InvalidTokenException
        httpRequest.header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
        val statement = HttpStatement(httpRequest, client)
        val response = statement.execute()

        // These statuses are handled without decoding a body: 204 yields Empty, and 404 yields a
        // ServerException failure.
        if (response.status == HttpStatusCode.NoContent) {
            collector.emit(ApiResult.Empty)
            return
        } else if (response.status == HttpStatusCode.NotFound) {
            collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
            return
        }

        val typeInfo = typeInfo<HttpBaseResponse>()
        val result = response.call.receive(typeInfo) as HttpBaseResponse

        // A denied request is still delivered as a successful result; other errors are mapped and thrown
        result.error?.let {
            if (!(it.code == VerificationErrorType.REQUEST_DENIED.value)) {
                // The mapper converts the error payload into a Throwable, so it leaves this method
                // as an exception rather than as an emitted result.
                throw authenticatedClient.httpClient.errorMapper.invoke(it)
            }
        }
        collector.emit(ApiResult.Success(result))
    }
}
