/*
 * Builds an HTTPS request from an ApiRequest, runs it with the client's Ktor HttpClient and emits
 * one ApiResult in a cold flow. Connectivity is checked first. Then the body is chosen by request
 * kind and the token is attached as the Authorization header. The status code decides between
 * Empty, Failure and decoding an HttpBaseResponse. Some failures are thrown rather than emitted,
 * so collectors must catch them.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.call.TypeInfo
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.HttpStatusCode
import java.lang.reflect.ParameterizedType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ApiRequestFlow4(client: AuthenticatedClient,apiRequest: ApiRequest):
        Flow<ApiResult<HttpBaseResponse>> = flow {
    // When offline, emit a failure and stop before building the request or fetching a token.
    if (!client.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return@flow
    }

    val httpClient = client.httpClient.httpClient
    val httpRequestBuilder = HttpRequestBuilder().apply {
        url {
            protocol = URLProtocol.HTTPS
            encodedPath = apiRequest.path
        }
        method = apiRequest.method
        // Only put, post and patch send their payload as JSON; every other kind sends
        // EmptyContent.
        val body: Any = when (apiRequest) {
            is ApiRequest.PutRequest -> { contentType(ContentType.Application.Json); apiRequest.request }
            is ApiRequest.PostRequest -> { contentType(ContentType.Application.Json); apiRequest.request }
            is ApiRequest.PatchRequest -> { contentType(ContentType.Application.Json); apiRequest.request }
            else -> EmptyContent
        }
        this.body = body
        val token = client.authTokenProvider.fetchToken()
        // An empty token throws out of the flow instead of being emitted as a Failure.
        if (token.isEmpty()) throw InvalidTokenException
        header(HttpHeaders.Authorization, client.authTokenProvider.fetchToken())
    }
    val httpStatement =HttpStatement(httpRequestBuilder,httpClient)
    val httpResponse = httpStatement.execute()

    // A 204 is emitted as Empty before any body is read, since there is nothing to decode.
    if (httpResponse.status == HttpStatusCode.NoContent) {
        emit(ApiResult.Empty); return@flow
    }
    if(httpResponse.status == HttpStatusCode.NotFound) {
        emit(ApiResult.Failure(ServerException("Requested resource not found")))
        return@flow
    }

    // The generic superclass of HttpBaseResponseTypeToken supplies the Java type argument, here
    // HttpBaseResponse, for the TypeInfo passed to receive.
    val superClassType = HttpBaseResponseTypeToken()::class.java.genericSuperclass as ParameterizedType
    val typeArgument = superClassType.actualTypeArguments.first()
    val typeInfo = TypeInfo(HttpBaseResponse::class, typeArgument, typeOf<HttpBaseResponse>())
    val httpBaseResponse = httpResponse.call
        .receive(typeInfo) as HttpBaseResponse
    // A denied request is still delivered as a success; any other error is mapped and thrown.
    httpBaseResponse.error?.let { error ->
        if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
            throw client.httpClient.errorMapper.invoke(error)
        }
    }
    emit(ApiResult.Success(httpBaseResponse))
}
