package app.util

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import http.HttpCall
import http.HttpResponse
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun HttpCall.await(): HttpResponse {
    return suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(this, continuation)
        FirebasePerfOkHttpClient.enqueue(this, callback)
        // The callback given to enqueue is also the cancellation handler, so the call and the
        // coroutine share one callback.
        continuation.invokeOnCancellation(callback)
    }
}
