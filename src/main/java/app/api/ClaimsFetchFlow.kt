/*
 * Sends one authenticated HTTPS request described by an ApiRequest and wraps it in a cold flow
 * that emits a single ApiResult of the claims response. The flow checks the connection monitor
 * first. It then fills a Ktor request builder with path, method and an optional JSON body, adds
 * the token header and executes the request. Status 204 maps to Empty and 404 to a ServerException
 * failure. Any other status is decoded into GetAllClaimsResponse, and an embedded error is either
 * thrown through the error mapper or passed on inside Success.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetAllClaimsResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.TypeBase
import io.ktor.client.call.TypeInfo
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
import java.lang.reflect.ParameterizedType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ClaimsFetchFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val request: ApiRequest
) {

    fun fetch(): Flow<ApiResult<GetAllClaimsResponse>> = flow {
        val connection = authenticatedClient.httpClient.monitor

        // Being offline is emitted as a Failure value rather than thrown, and no request is built.
        if (connection.isConnected().not()) {
            emit(
                ApiResult.Failure(NetworkUnavailableException)
            )
            return@flow
        }

        val client = authenticatedClient.httpClient.httpClient
        val errorHandler = authenticatedClient.httpClient.errorMapper
        val authTokenProvider = authenticatedClient.authTokenProvider

        val requestBuilder = HttpRequestBuilder().apply {
            url {
                protocol = URLProtocol.HTTPS
                encodedPath = request.path
            }
            method = request.method
            // Only patch, post and put requests get a JSON content type and their payload; every
            // other request type sends EmptyContent.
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

                else -> {
                    EmptyContent
                }
            }
        }

        // An empty token ends the flow by throwing rather than emitting; the token is fetched once
        // for this check and again for the header.
        if (authTokenProvider.fetchToken().isNotEmpty()) {
            requestBuilder.header(
                HttpHeaders.Authorization,
                authTokenProvider.fetchToken()
            )
        } else {
            throw InvalidTokenException
        }

        val statement = HttpStatement(requestBuilder, client)
        val response: HttpResponse = statement.execute()

        // Only 204 and 404 are special-cased; every other status, including other error codes,
        // falls through to body decoding.
        when (response.status) {
            HttpStatusCode.NoContent -> {
                emit(ApiResult.Empty)
                return@flow
            }

            HttpStatusCode.NotFound -> {
                emit(
                    ApiResult.Failure(
                        ServerException(message = "Requested resource not found")
                    )
                )
                return@flow
            }

            else -> {
                val call = response.call
                // The private subclass exists so that its generic superclass yields
                // GetAllClaimsResponse as a reflect Type, which TypeInfo pairs with the KClass and
                // KType for decoding.
                val genericType =
                    ClaimsResponseTypeToken::class.java.genericSuperclass as ParameterizedType
                val argType = genericType.actualTypeArguments.first()
                val typeInfo = TypeInfo(
                    GetAllClaimsResponse::class,
                    argType,
                    typeOf<GetAllClaimsResponse>()
                )
                val result = call.receive(typeInfo) as GetAllClaimsResponse

                // Errors other than REQUEST_DENIED are rethrown through the error handler
                result.error?.let { error ->
                    if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw errorHandler.invoke(error)
                    }
                }
                // Reached with a null error or a REQUEST_DENIED one, so a Success may still carry
                // result.error for collectors to check.
                emit(ApiResult.Success(result))
            }
        }
    }

    /**
     * Used only through its generic superclass, read reflectively above; it is never instantiated.
     */
    private class ClaimsResponseTypeToken : TypeBase<GetAllClaimsResponse>()

}
