/*
 * Suspends a coroutine until an OkHttp call finishes, enqueued through Firebase Performance so the
 * request is timed. The callback that resumes the coroutine also serves as the cancellation
 * handler.
 */
package app.util

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(this, continuation)
        FirebasePerfOkHttpClient.enqueue(this, callback)
        continuation.invokeOnCancellation(callback)
    }
}
