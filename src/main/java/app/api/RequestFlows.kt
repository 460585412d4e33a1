package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.io.InputStream
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

/*
 * The steps RemoteApiClient chains for every endpoint: build the request from a path, send it
 * with the session token, retry connection failures, then turn failures into ApiResult values.
 */

internal fun String.get(): ApiRequest = ApiRequest.GetRequest(this)

internal fun String.post(request: Any = EmptyContent): ApiRequest = ApiRequest.PostRequest(this, request)

internal fun String.put(request: Any): ApiRequest = ApiRequest.PutRequest(this, request)

internal fun String.patch(request: Any = EmptyContent): ApiRequest = ApiRequest.PatchRequest(this, request)

internal fun String.delete(): ApiRequest = ApiRequest.DeleteRequest(this)

/**
 * Cold flow: each collection sends the request once and emits one result. Offline gives
 * Failure(NetworkUnavailableException) without a request, 204 gives Empty and 404 a
 * ServerException Failure. Any other response is decoded as T; a body error other than
 * REQUEST_DENIED is mapped and thrown, so the retry and error steps after this one see it.
 */
internal inline fun <reified T : HttpBaseResponse> requestFlow(
    authenticatedClient: AuthenticatedClient,
    apiRequest: ApiRequest
): Flow<ApiResult<T>> = flow {
    if (!authenticatedClient.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return@flow
    }
    val builder = HttpRequestBuilder().apply {
        url {
            protocol = URLProtocol.HTTPS
            encodedPath = apiRequest.path
        }
        method = apiRequest.method
        // Only POST, PUT and PATCH carry a JSON body; other methods send EmptyContent.
        body = when (apiRequest) {
            is ApiRequest.PostRequest -> {
                contentType(ContentType.Application.Json)
                apiRequest.request
            }
            is ApiRequest.PutRequest -> {
                contentType(ContentType.Application.Json)
                apiRequest.request
            }
            is ApiRequest.PatchRequest -> {
                contentType(ContentType.Application.Json)
                apiRequest.request
            }
            else -> EmptyContent
        }
        val token = authenticatedClient.authTokenProvider.fetchToken()
        if (token.isEmpty()) throw InvalidTokenException
        header(HttpHeaders.Authorization, token)
    }
    val response = HttpStatement(builder, authenticatedClient.httpClient.httpClient).execute()
    when (response.status) {
        HttpStatusCode.NoContent -> emit(ApiResult.Empty)
        HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
        else -> {
            val body = response.receive<T>()
            body.error?.let { error ->
                if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                    throw authenticatedClient.httpClient.errorMapper(error)
                }
            }
            emit(ApiResult.Success(body))
        }
    }
}

/**
 * Multipart upload that also names the room of a property claim; a null room sends no room header.
 */
internal fun uploadFlow(
    authenticatedClient: AuthenticatedClient,
    claimId: String,
    roomNumber: String?,
    request: ApiRequest,
    files: List<() -> InputStream>,
    fileNames: List<String>
): Flow<ApiResult<HttpBaseResponse>> = flow {
    ClaimUploadFlow3(authenticatedClient, claimId, roomNumber, request, files, fileNames)
}

/**
 * Retries socket errors, timeouts and offline failures up to [retries] times. The delay starts at
 * [initialDelay] for each call of this function and is multiplied by [factor] after every wait.
 */
internal fun <T> Flow<ApiResult<T>>.retryPolicy(
    retries: Int = 2,
    initialDelay: Long = 1000L,
    factor: Int = 2
): Flow<ApiResult<T>> {
    val retryDelay = AtomicReference(initialDelay)
    return retryWhen { cause, attempt ->
        if (attempt < retries &&
            (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)
        ) {
            delay(retryDelay.get())
            retryDelay.set(retryDelay.get() * factor)
            true
        } else {
            false
        }
    }
}

/**
 * Ends the flow with one Failure for any error. Errors that end the session first run the token
 * provider's session-expired callback on the main dispatcher.
 */
internal fun <T> Flow<ApiResult<T>>.onErrorMap(authenticatedClient: AuthenticatedClient): Flow<ApiResult<T>> =
    catch { cause ->
        if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }
        emit(ApiResult.Failure(cause))
    }

/**
 * Catch step for downloads: every error becomes a Failure, without any session handling.
 */
internal class DownloadErrorHandler : suspend (FlowCollector<ApiResult<ByteArray>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ByteArray>>, cause: Throwable) {
        collector.emit(ApiResult.Failure(cause))
    }
}

/**
 * The predicate retryWhen takes for a flow of ApiResult<T>: the cause and the zero-based attempt
 * decide whether the request is sent again.
 */
typealias FlowRetryPredicate<T> = suspend FlowCollector<ApiResult<T>>.(Throwable, Long) -> Boolean
