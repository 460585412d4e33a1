/*
 * Passes the user id from each successful Result to the callback; failed results are ignored
 * without calling it.
 */
package app.claims

import com.cyrano.core.utils.UserId
import kotlinx.coroutines.flow.FlowCollector

class SessionExpiryCollector2(
    private val onSessionExpiry: (String) -> Unit
) : FlowCollector<Result<UserId>> {

    override suspend fun emit(value: Result<UserId>) {
        if (value.isSuccess) {
            onSessionExpiry(value.getOrThrow().userId)
        }
    }
}
