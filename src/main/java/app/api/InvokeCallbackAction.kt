/*
 * A suspend callable that ignores its scope and fires the token provider's session-expired
 * callback.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

internal class InvokeCallbackAction(private val client: AuthenticatedClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        client.authTokenProvider.onSessionExpired.invoke()
    }
}
