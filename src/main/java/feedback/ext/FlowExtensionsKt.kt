/*
 * These extensions turn callback-based API requests into flows. requestFlow runs one request and
 * emits its single response, or fails with ApiError.ServerError. catchApiErrors is chained after
 * it: it passes each response body to onSuccess and sends server errors and missing-body errors to
 * onError. In those cases the flow completes without emitting. A JSONException raised by onSuccess
 * is rethrown as ApiError.ParsingError.
 */
package feedback.ext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import network.ApiClient
import network.ApiRequest
import network.ApiResponse
import network.ResponseListener
import org.json.JSONException
import request.errors.ApiError

/** Executes the request and emits its response; a failed response is raised as [ApiError.ServerError] */
fun ApiClient.requestFlow(
    request: ApiRequest
): Flow<ApiResponse> = flow {
    // The deferred links the listener callbacks to the flow's coroutine, which suspends on await
    // until a callback fires.
    val completeDeferred = CompletableDeferred<ApiResponse>()
    this@requestFlow.execute(request, object : ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            completeDeferred.complete(response)
        }

        override fun onFailure(errorResponse: ApiResponse) {
            completeDeferred.completeExceptionally(ApiError.ServerError(errorResponse))
        }
    })

    // On failure, await rethrows the ServerError inside the flow so that the outer catch in
    // catchApiErrors can receive it.
    emit(completeDeferred.await())
}

/** Maps each response body through [onSuccess]; server and response errors are passed to [onError] */
fun <T> Flow<ApiResponse>.catchApiErrors(
    onSuccess: (ApiResponse) -> T?,
    onError: (ApiResponse) -> Unit
): Flow<T> = transform { apiResponse ->
    emitAll(flowOf(apiResponse)
        .map { response ->
            val body: T = response.body?.let { responseBody ->
                onSuccess.invoke(object : ApiResponse {
                    override val statusCode: Int? = apiResponse.statusCode
                    override val headers: Map<String, String> = apiResponse.headers
                    override val body: String = responseBody
                    override val error: String? = apiResponse.error
                })
            } ?: throw ApiError.ResponseError(
                "UbResponse has body parameter null",
                apiResponse
            )
            body
        }
        .catch {
            // This catch only sees exceptions from the map above. A missing body goes to onError
            // and emits nothing.
            if (it is ApiError.ResponseError) {
                onError.invoke(it.response)
            } else { // Other errors are rethrown
                throw it
            }
        }
        .catch {
            // This catch sees what the first one rethrew, so a JSONException from onSuccess
            // surfaces as a ParsingError.
            if (it is JSONException) {
                throw ApiError.ParsingError("Parsing exception $it")
            } else {
                throw it
            }
        }
    )
}
    .catch {
        // This catch is applied after transform, so it also covers a ServerError raised by the
        // upstream requestFlow.
        if (it is ApiError.ServerError) {
            onError.invoke(it.response)
        } else { // Other errors are rethrown
            throw it
        }
    }
