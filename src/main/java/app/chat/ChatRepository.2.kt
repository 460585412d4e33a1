/*
 * Sends chatbot queries and action requests as HTTPS GET calls, each returned as a flow of
 * ApiResult, and passes message-history operations through to a ChatHistory. Both send methods
 * share the ApiSession's session id. They attach it to each request and store any new id the
 * response returns, so later calls carry the latest one. Each flow checks connectivity, runs the
 * request, and turns a 204 into Empty, a body with an error message into Failure and anything else
 * into Success. Socket failures are retried with growing delays, and the work runs on the IO
 * dispatcher.
 */
package app.chat

import app.chatbot.ChatMessage
import app.chatbot.ChatbotConnectionException
import app.network.ApiSession
import app.result2.ApiResult
import app.route.Route
import com.cyrano.chatbot.data.dto.ChatbotResponse
import com.cyrano.core.data.model.exception.HttpConnectionException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

class ChatRepository(
    private val connectionHandler: ApiSession,
    private val localDataSource: ChatHistory) {

    /**
     * Reads from the history on every access, so the list reflects saves and clears made since the
     * last read.
     */
    val messages: List<ChatMessage>
        get() = localDataSource.getMessages()


    suspend fun sendTextMessage(route: Route.AskRoute): Flow<ApiResult<ChatbotResponse>> {
        // Declared outside the flow so the doubling carries across retries of one call: the first
        // retry waits 1000 ms, the second 2000 ms.
        var retryDelay = 1000L

        return flow<ApiResult<ChatbotResponse>> {
            // When offline, one Failure is emitted and the flow completes without a request. No
            // exception is thrown, so retryWhen does not run.
            if (!connectionHandler.httpClient.connectivityManager.isConnected()) {
                emit(ApiResult.Failure(NetworkUnavailableException))
                return@flow
            }

            val client = connectionHandler.httpClient.client

            val statement = HttpStatement(HttpRequestBuilder().apply {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = route.path
                }
                contentType(ContentType.Any)
                method = HttpMethod.Get
                // The user's query text travels in the q parameter.
                if (route is Route.AskRoute) {                    parameter("q", route.query)
                }
                // A null or empty session id is left out, so the first request of a session goes
                // without one.
                connectionHandler.sessionId?.let { sessionId ->
                    if (sessionId.isNotEmpty()) {                        parameter("session.id", sessionId)
                    }
                }

                // The sticky flag picks the value sent for the device dimension.
                parameter(
                    "dim.DeviceMobile",
                    if (route.sticky) "Huawei_Oneplus" else "Android"
                )


                // The replayable flag picks the value sent for the user type dimension.
                parameter(
                    "dim.Sense_User_Type",
                    if (route.replayable) "app_insurance_user" else "app_user_only"
                )
            }, client)

            // The status is checked before the body is decoded, so a 204 with no body is never
            // parsed.
            val response = statement.receive<HttpResponse>()

            // Returns before the session update, so a 204 keeps the stored session id.
            if (response.status == HttpStatusCode.NoContent) {
                emit(ApiResult.Empty)
                return@flow
            }

            val chatResponse = response.receive<ChatbotResponse>()

            // A body carrying either message field is reported as a chatbot error even if its
            // other fields are filled.
            if (chatResponse.message != null || chatResponse.capitalMessage != null) {
                emit(ApiResult.Failure(ChatbotConnectionException))
            } else {
                emit(ApiResult.Success(chatResponse))
            }

            // Runs after both Success and Failure, so an error reply can still replace the session
            // id. A null id keeps the old one.
            chatResponse.sessionId?.let { connectionHandler.sessionId = it }

        }.retryWhen { cause, attempt ->
            // Network failures are retried twice, doubling the delay each time
            if (attempt < 2 && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
                // Trace: attempt 0 waits 1000 ms and attempt 1 waits 2000 ms. At attempt 2, or for
                // any other exception, the else branch ends the flow, so the request runs at most
                // three times.
                delay(retryDelay)
                retryDelay *= 2
                true
            } else {
                // The exception becomes an emitted Failure instead of reaching the collector as a
                // thrown error.
                emit(ApiResult.Failure(HttpConnectionException(cause)))
                false
            }
        }.flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Follows the same steps and retry rules as sendTextMessage, but sends no q parameter.
     */
    suspend fun sendActionMessage(route: Route.LoadRequest): Flow<ApiResult<ChatbotResponse>> {
        var retryDelay = 1000L

        return flow<ApiResult<ChatbotResponse>> {
            if (!connectionHandler.httpClient.connectivityManager.isConnected()) {
                emit(ApiResult.Failure(NetworkUnavailableException))
                return@flow
            }

            val client = connectionHandler.httpClient.client

            val statement = HttpStatement(HttpRequestBuilder().apply {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = route.path
                }
                contentType(ContentType.Any)
                method = HttpMethod.Get
                connectionHandler.sessionId?.let { sessionId ->
                    if (sessionId.isNotEmpty()) {
                        parameter("session.id", sessionId)
                    }
                }

                parameter(
                    "dim.DeviceMobile",
                    if (route.sticky) "Huawei_Oneplus" else "Android"
                )

                parameter(
                    "dim.Sense_User_Type",
                    if (route.replayable) "app_insurance_user" else "app_user_only"
                )
            }, client)

            val response = statement.receive<HttpResponse>()

            if (response.status == HttpStatusCode.NoContent) {
                emit(ApiResult.Empty)
                return@flow
            }

            val chatResponse = response.receive<ChatbotResponse>()

            if (chatResponse.message != null || chatResponse.capitalMessage != null) {
                emit(ApiResult.Failure(ChatbotConnectionException))
            } else {
                emit(ApiResult.Success(chatResponse))
            }

            chatResponse.sessionId?.let { connectionHandler.sessionId = it }

        }.retryWhen { cause, attempt ->
            if (attempt < 2 && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
                delay(retryDelay)
                retryDelay *= 2
                true
            } else {
                emit(ApiResult.Failure(HttpConnectionException(cause)))
                false
            }
        }.flowOn(Dispatchers.IO).cancellable()
    }

    fun clearMessages() {
        localDataSource.clearMessages()
    }

    /**
     * Removes the message at index from the history and returns it, so the same index then points
     * to the next message.
     */
    fun getMessage(index: Int): ChatMessage = localDataSource.removeMessageAt(index)

    fun saveMessage(message: ChatMessage) {
        localDataSource.addMessage(message)
    }

}
