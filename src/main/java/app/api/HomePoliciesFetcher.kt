/*
 * Builds a cold flow that makes one authenticated request for the user's home policies and emits a
 * single ApiResult. It checks connectivity, builds the HTTP call from the ApiRequest variant and
 * attaches the auth token. It then maps the outcome: 204 becomes Empty, 404 becomes a Failure, and
 * any other status is decoded and emitted as Success unless the body carries an error.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserHomePoliciesResponse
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

fun HomePoliciesFetcher(
    client: AuthenticatedClient,
    request: ApiRequest,
): Flow<ApiResult<InsuranceUserHomePoliciesResponse>> = flow {
    // Emits a Failure and stops before any request is built when the monitor reports no
    // connection.
    if (!client.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return@flow
    }

    val httpClient = client.httpClient.httpClient
    val responseMessage =
        httpClient.request<HttpResponse> {
            url(HttpsUrlBuilder(request))
            method = (request.method)

            // Only POST, PATCH and PUT send the request payload as JSON; every other request type
            // sends an empty body.
            when (request) {
                is ApiRequest.PostRequest ->
                {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }

                is ApiRequest.PatchRequest ->
                {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }

                is ApiRequest.PutRequest ->
                {
                    contentType(ContentType.Application.Json)
                    body = request.request
                }

                else ->
                {
                   this.body = EmptyContent
                }
            }

            // An empty token throws inside the builder, so the exception reaches the flow's
            // collector instead of being emitted as a result.
            if (client.authTokenProvider.fetchToken().isEmpty()) throw InvalidTokenException

            header(HttpHeaders.Authorization, client.authTokenProvider.fetchToken())
        }
    when (responseMessage.status) {
        HttpStatusCode.NoContent -> {
            emit(ApiResult.Empty)
            return@flow
        }
        HttpStatusCode.NotFound -> {
            emit(
                ApiResult.Failure(
                    ServerException(
                        "Requested resource not found"
                    )
                )
            )
            return@flow
        }
        else -> Unit
    }
    val response = responseMessage.receive<InsuranceUserHomePoliciesResponse>()
    response.error?.let {
        // An error whose code equals REQUEST_DENIED is tolerated, so the response is still emitted
        // as Success; any other error is mapped and thrown.
        if (it.code != VerificationErrorType.REQUEST_DENIED.value)
            throw client.httpClient.errorMapper.invoke(it)
    }
    emit(ApiResult.Success(response))
}
