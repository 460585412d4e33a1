package app.api

import app.result2.ApiRequest
import app.result2.ApiRequest.PatchRequest
import app.result2.ApiRequest.PostRequest
import app.result2.ApiRequest.PutRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.PayInsuranceBalanceResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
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

/**
 * A flow that handles the pay insurance balance operation, including network availability check, HTTP request execution,
 * and response handling.
 *
 * @property authenticatedClient The authenticated client used for making HTTP requests.
 * @property apiRequest The API request to be executed.
 */
class PayInsuranceBalanceFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val apiRequest: ApiRequest
) {

    /**
     * Executes the pay insurance balance operation and returns the result as a flow.
     *
     * @return A flow emitting the API result, which can be a success with the pay insurance balance response or a failure.
     */
    fun asFlow(): Flow<ApiResult<PayInsuranceBalanceResponse>> = flow {
        // Check network availability
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            // When offline, one failure is emitted and no request is built, so no token is
            // fetched.
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }

        // Get the HTTP client
        val client = authenticatedClient.httpClient.httpClient

        // Construct the HTTP request
        val httpRequest = HttpRequestBuilder().apply {
            url(PhoneRequestUrlConfigurer(apiRequest)) // Set the URL based on the API request
            method = apiRequest.method // Set the HTTP method based on the API request

            // Only PUT, POST and PATCH carry a JSON body; every other request type sends
            // EmptyContent with no content type set.
            val contentBody = when (apiRequest) {
                is PutRequest -> {
                    contentType(ContentType.Application.Json) // Set content type as JSON for PUT requests
                    apiRequest.request // Get the request body for PUT requests
                }

                is PostRequest -> {
                    contentType(ContentType.Application.Json) // Set content type as JSON for POST requests
                    apiRequest.request // Get the request body for POST requests
                }

                is PatchRequest -> {
                    contentType(ContentType.Application.Json) // Set content type as JSON for PATCH requests
                    apiRequest.request // Get the request body for PATCH requests
                }


                else -> {
                    EmptyContent // Empty content for other request types
                }
            }
            body = contentBody // Set the request body

            // Set the authorization header with the auth token
            val authToken = authenticatedClient.authTokenProvider.fetchToken()
            // An empty token aborts inside the builder before anything is sent; the exception is
            // thrown out of the flow rather than emitted as a failure.
            if (authToken.isEmpty()) {
                throw InvalidTokenException // Throw an exception if the auth token is empty
            }
            header(HttpHeaders.Authorization, authenticatedClient.authTokenProvider.fetchToken())
        }

        // Execute the HTTP request
        val response = HttpStatement(builder = httpRequest, client = client).execute()

        // Handle the response based on the status code
        when (response.status) {
            // A 204 has no body to decode, so it is matched before body() is reached.
            HttpStatusCode.NoContent -> {
                // Operation successful, but no data returned
                emit(ApiResult.Empty)
            }

            // A 404 is emitted as a failure instead of being thrown.
            HttpStatusCode.NotFound -> {
                // Requested resource not found
                emit(
                    ApiResult.Failure(ServerException("Requested resource not found"))
                )
            }

            else -> {
                // Every other status, error codes included, is decoded as
                // PayInsuranceBalanceResponse; a body of another shape throws here.
                val responseData = response.call.receive<PayInsuranceBalanceResponse>() // Extract the response body

                // Check if there is an error in the response
                responseData.error?.let {
                    // REQUEST_DENIED is not thrown: the response is emitted as Success with its
                    // error still set, so collectors must check it.
                    if (it.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper(it)
                    }
                }

                // Emit the successful response
                emit(ApiResult.Success(responseData))
            }
        }
    }
}
