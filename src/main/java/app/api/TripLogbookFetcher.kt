/*
 * Sends one authenticated trip-logbook request and reports its outcome as a cold flow of ApiResult
 * values, which runs only when collected. Being offline, 204 and 404 are emitted as results, while
 * a missing token or an error in the body is thrown to the collector.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.dashboard.triplogbook.TripLogbookResponse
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
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TripLogbookFetcher(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) {

    fun fetch(): Flow<ApiResult<TripLogbookResponse>> = flow {
        // Connectivity is checked before any request is built, so offline callers get a Failure
        // without a network call.
        if(!authenticatedClient.httpClient.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        val httpClient = authenticatedClient.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(UrlBuilderConfigurator(request))
        requestBuilder.method = request.method

        // Only POST, PATCH and PUT requests carry their payload as a JSON body; every other
        // request type sends EmptyContent with no content type set.
        val body = when (val r = request) {
            is ApiRequest.PostRequest -> {
                requestBuilder.contentType(ContentType.Application.Json)
                r.request
            }
            is ApiRequest.PatchRequest -> {
                requestBuilder.contentType(ContentType.Application.Json)
                r.request
            }
            is ApiRequest.PutRequest -> {
                requestBuilder.contentType(ContentType.Application.Json)
                r.request
            }
            else -> EmptyContent
        }

        requestBuilder.body = body
        // An empty token throws InvalidTokenException before sending, and that is one of the types
        // AuthErrorHandler treats as an expired session. The token is fetched again for the
        // header.
        if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
            throw InvalidTokenException
        }
        requestBuilder.header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
        val httpStatement: HttpStatement = HttpStatement(requestBuilder, httpClient)
        val httpResponse: HttpResponse = httpStatement.execute()

        // Only 204 and 404 are singled out; every other status, including other error codes, falls
        // through to parsing the body as a TripLogbookResponse.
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
                val tripLogbookResponse = httpResponse.call.receive<TripLogbookResponse>()

                // A REQUEST_DENIED error is still delivered as a successful result.
                val error = tripLogbookResponse.error
                if (error == null || error.code == VerificationErrorType.REQUEST_DENIED.value) {
                    emit(ApiResult.Success(tripLogbookResponse))
                } else {
                    // Any other error code is converted by the client's errorMapper and thrown, so
                    // it ends the flow as an exception rather than as an emitted result.
                    throw authenticatedClient.httpClient.errorMapper(error)
                }
            }
        }
    }
}
