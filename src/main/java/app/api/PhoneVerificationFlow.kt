/*
 * Runs one authenticated phone-number verification call and reports the outcome to a flow
 * collector. If there is no connection, it emits a network failure and sends nothing. Otherwise it
 * builds the request from the ApiRequest, including its method, a JSON body for post, patch and
 * put requests, and a bearer header. It then maps the response: 204 becomes Empty and 404 becomes
 * a server failure. Any other status is decoded, and an error in the payload is thrown through the
 * client's error mapper unless it is the request-denied code.
 */
package app.api

import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import app.result2.ApiRequest
import app.result2.ApiResult
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class PhoneVerificationFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<PhoneNumberVerificationResponse>>) {
        val isConnected = authenticatedClient
            .httpClient
            .monitor
            .isConnected()

        // Stopping here means an offline device never reaches the token fetch or the HTTP call.
        if (!isConnected) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val client = authenticatedClient.httpClient.httpClient

        val response = client.request<HttpResponse> {
            url(phoneUrlConfigurer(request))
            method = request.method
            // Only post, patch and put requests carry their payload with a JSON content type.
            // Every other request type sends no body.
            body = when (request) {
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }

                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }

                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }

                else -> EmptyContent
            }
            val token = authenticatedClient
                .authTokenProvider
                .fetchToken()
            // An empty token stops the call with InvalidTokenException before any header is set.
            if (token.isEmpty()) throw InvalidTokenException

            header(HttpHeaders.Authorization, authenticatedClient
                .authTokenProvider
                .fetchToken()
            )
        }


        when {
            // These statuses are handled before decoding, so a bodiless 204 or a 404 page is never
            // parsed as a verification response.
            response.status == HttpStatusCode.NoContent -> collector.emit(ApiResult.Empty)
            response.status == HttpStatusCode.NotFound -> {
                collector.emit(
                    ApiResult.Failure(
                        ServerException("Requested resource not found"),
                    ),
                )
            }

            else -> {
                val verificationResponse = response.receive<PhoneNumberVerificationResponse>()
                val error = verificationResponse.error
                // A request-denied error still counts as a success, so the caller receives the
                // response together with its error field.
                if (
                    error != null &&
                    error.code != VerificationErrorType.REQUEST_DENIED.value
                ) {
                    // The mapped exception is thrown, not emitted, so the caller's error handling
                    // receives it.
                    throw authenticatedClient.httpClient.errorMapper.invoke(
                        error
                    )
                }
                collector.emit(ApiResult.Success(verificationResponse))
            }
        }
    }
}
