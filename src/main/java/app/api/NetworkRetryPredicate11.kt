package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Retries network failures up to maxAttempts, growing the delay by factor after each wait.
internal suspend fun NetworkRetryPredicate11(maxAttempts: Int,delayRef: Ref.LongRef,factor: Int,cause: Throwable,attempt: Long): Boolean {
    // No wait happens once attempts run out. A delay of 500 with factor 2 waits 500, then 1000,
    // then 2000.
    if (attempt >= maxAttempts) return false
    val shouldRetry = when (cause) {
        is SocketException,is SocketTimeoutException,is NetworkUnavailableException -> true
        else -> false}
    if (!shouldRetry) return false
    delay(delayRef.element)
    delayRef.element *= factor
    return true
}
