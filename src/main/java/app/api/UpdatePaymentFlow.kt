/*
 * Performs one authenticated update-payment call with Ktor and reports the outcome to a flow
 * collector. It checks connectivity, builds an HTTPS request from the ApiRequest, adds the token
 * as the Authorization header, executes the request and maps the status to Empty, Failure or
 * Success. Some failures are emitted while others are thrown, so callers must handle both.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.TypeBase
import io.ktor.client.call.TypeInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.lang.reflect.ParameterizedType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

class UpdatePaymentFlow(
    private val authClient: AuthenticatedClient,
    private val request: ApiRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<UpdatePaymentResponse>>) {
        // An offline device gets a Failure result without any request being built or sent.
        if (!authClient.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val builder = authClient.httpClient.httpClient
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Patch, post and put requests send their payload as JSON. Any other request type
            // sends EmptyContent with no content type set.
            body = when (request) {
                is ApiRequest.PatchRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                is ApiRequest.PostRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                is ApiRequest.PutRequest -> {
                    contentType(ContentType.Application.Json)
                    request.request
                }
                else -> EmptyContent
            }
        }
        // An empty token is thrown as InvalidTokenException instead of being emitted, so it
        // reaches the caller as an exception. The token is then fetched again for the header.
        if (authClient.authTokenProvider.fetchToken().isEmpty()) {
            throw InvalidTokenException
        }
        requestBuilder.header("Authorization", authClient.authTokenProvider.fetchToken())
        val response = HttpStatement(requestBuilder, builder).execute()
        val code = response.status
        when {
            // A 204 emits Empty and a 404 emits a Failure without reading the body. Every other
            // status, including other error codes, is decoded as UpdatePaymentResponse.
            code == HttpStatusCode.NoContent -> collector.emit(ApiResult.Empty)
            code == HttpStatusCode.NotFound -> collector.emit(
                ApiResult.Failure(ServerException("Requested resource not found"))
            )
            else -> {
                // Resolve the generic response type for Ktor's receive
                val type = object : TypeBase<UpdatePaymentResponse>() {}.javaClass.genericSuperclass
                    .let { (it as ParameterizedType).actualTypeArguments.first() }
                // TypeInfo combines the class, the reflected Java type and the Kotlin type so that
                // receive can deserialize the body into UpdatePaymentResponse.
                val typeInfo = TypeInfo(
                    UpdatePaymentResponse::class,
                    type,
                    typeOf<UpdatePaymentResponse>(),
                )
                val result = response.call.receive(typeInfo) as UpdatePaymentResponse
                val error = result.error
                // REQUEST_DENIED is delivered as a success; any other error is mapped and thrown
                if (error != null && error.code != VerificationErrorType.REQUEST_DENIED.value) {
                    // The mapper's result is thrown, not emitted, so this case leaves the flow
                    // through an exception.
                    throw authClient.httpClient.errorMapper.invoke(error)
                }
                collector.emit(ApiResult.Success(result))
            }
        }
    }
}
