/*
 * Builds a cold flow that sends one GET request to the chatbot and emits one ApiResult for it. It
 * also builds a retry predicate for that flow. The session's sessionId is read into each request
 * and replaced by any id the response returns, so later requests continue the same conversation.
 * Connectivity is checked before any request is sent.
 */
package app.chat

import com.cyrano.chatbot.data.dto.ChatbotResponse
import com.cyrano.core.data.model.exception.HttpConnectionException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import io.ktor.client.call.receive
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.result2.ApiResult
import app.route.Route
import app.chatbot.ChatbotConnectionException
import app.network.ApiSession

internal fun chatRequestFlow(
    session: ApiSession,
    route: Route,
  ): Flow<ApiResult<ChatbotResponse>> = flow {
    if (session.httpClient.connectivityManager.isConnected() == false) {
      emit(ApiResult.Failure(NetworkUnavailableException))
      return@flow
    }
    val client = session.httpClient.client

    val response = client.request<HttpResponse> {
      url(ResendUrlConfigurator(route))
      contentType(ContentType.Any)
      method = HttpMethod.Get

      if (route is Route.AskRoute) parameter("q", route.query)

      // The id is sent only when it is non-null and non-empty, so a first call goes without one
      // and later calls reuse the id stored from the response at the end of the flow.
      if (session.sessionId?.isNotEmpty() == true) {
        parameter("session.id", session.sessionId)
      }
      parameter(
        key = "dim.DeviceMobile",
        value = if (route.sticky) "Huawei_Oneplus" else "Android",
      )
      parameter(
        key = "dim.Sense_User_Type",
        value = if (route.replayable) "app_insurance_user" else "app_user_only",
      )
    }

    // A 204 response has no body to decode, so Empty is emitted and receive is never called.
    if (response.status == HttpStatusCode.NoContent) {
      emit(ApiResult.Empty)
      return@flow
    }
    val result = response.receive<ChatbotResponse>()

    // A decoded body that carries either message field is treated as a chatbot failure rather than
    // a success.
    if ((result.message != null) || (result.capitalMessage != null)) {
      emit(ApiResult.Failure(ChatbotConnectionException))
    } else {
      emit(ApiResult.Success(result))
    }
    // This runs after the emit for both success and failure; a null id keeps the previous one.
    result.sessionId?.let { session.sessionId = it }
  }

  // Retry predicate: the delay grows by the factor after every retry of a network error.
  internal fun retryOnNetworkError2(
    maxAttempts: Int,
    delay: Long,
    factor: Int,
  ): suspend FlowCollector<ApiResult<ChatbotResponse>>.(cause: Throwable, attempt: Long) -> Boolean {
    // The lambda captures this variable, so every call of one returned predicate shares it: with
    // delay 500 and factor 2 the waits are 500, 1000, then 2000.
    var currentDelay: Long = delay
    return { cause, attempt ->
      if ((attempt < maxAttempts) && when (cause) {
          is SocketException -> true
          is SocketTimeoutException -> true
          is NetworkUnavailableException -> true
          else -> false
        }) {
        kotlinx.coroutines.delay(currentDelay)
        currentDelay *= factor
        true
      } else {
        // This path is taken for other causes and when attempts run out; the failure is emitted
        // and returning false stops the retries.
        HttpConnectionException(cause).let { exception ->
          emit(ApiResult.Failure(exception))
        }
        false
      }
    }
  }
