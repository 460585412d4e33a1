package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import kotlinx.coroutines.delay
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

// Retries network failures after the current delay, growing the delay each time
suspend fun Ref.LongRef.NetworkRetryPredicate1(retries: Int, cause: Throwable, attempt: Long, retryCount: Int): Boolean = if (attempt >= retries || (cause !is SocketException && cause !is SocketTimeoutException && cause !is NetworkUnavailableException)) {
        // Stops once attempt reaches retries, or at once for non-network causes.
        false
    } else {
        delay(element)
        // With an initial 1000 and retryCount 2, waits are 1000, 2000, 4000.
        element *= retryCount
        true
    }
