/*
 * Runs one authenticated HTTP call for a user profile inside a cold flow and emits a single
 * ApiResult. When the connection monitor reports no connection, it emits a Failure and sends
 * nothing. Otherwise it builds the request from the ApiRequest, adds an Authorization header,
 * sends it, and maps the response status to Empty, Failure or a decoded profile. Token and mapped
 * body errors are thrown rather than emitted, so they reach whoever collects the flow.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private class FetchUserProfileFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {
    /**
     * Nothing runs until collection, and each collection repeats the connectivity check and the
     * request.
     */
    suspend fun build(): Flow<ApiResult<GetUserProfileResponse>> = flow {
        val client = authenticatedClient.httpClient
        if (!client.monitor.isConnected()) {
            emit(ApiResult.Failure(NetworkUnavailableException))
        } else {
        val wrapper = authenticatedClient.httpClient.httpClient
        val response = HttpStatement(
            builder = HttpRequestBuilder().apply {
                url(ServiceUrlBuilder(this@FetchUserProfileFlow.request))
                method = this@FetchUserProfileFlow.request.method

                // Only post, put and patch requests carry a JSON content type and the request
                // payload; every other request type sends EmptyContent.
                when (this@FetchUserProfileFlow.request) {
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        body = this@FetchUserProfileFlow.request.request
                    }

                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        body = this@FetchUserProfileFlow.request.request
                    }

                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        body = this@FetchUserProfileFlow.request.request
                    }

                    else -> body = EmptyContent
                }

                val authTokenProvider = authenticatedClient.authTokenProvider
                val token = authTokenProvider.fetchToken()

                // An empty token aborts inside the builder, before the request is sent, so the
                // flow fails with an exception instead of emitting a Failure.
                if (token.isEmpty()) {
                    throw InvalidTokenException
                }

                // The header value is taken from a second token lookup, not from the checked one
                header("Authorization", authenticatedClient.authTokenProvider.fetchToken())
            }, client = wrapper
        ).execute()

        when (response.status) {
            HttpStatusCode.NoContent -> emit(ApiResult.Empty)

            HttpStatusCode.NotFound -> emit(
                ApiResult.Failure(exception = ServerException("Requested resource not found"))
            )

            else -> {
                // Any status other than 204 and 404 is decoded as a profile body, so a 500 that
                // carries an error payload reaches the check below.
                val profileResponse = response.call.receive<GetUserProfileResponse>()
                // An error whose code equals REQUEST_DENIED's value is ignored, and the profile is
                // still emitted as Success; any other code goes through errorMapper and is thrown.
                profileResponse.error?.let { error ->
                    if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper.invoke(error)
                    }
                }
                emit(ApiResult.Success(profileResponse))
            }
        }
        }
    }
}
