package fetch

import io.reactivex.Observable

/**
 * Asks the open screens to fetch their data again at once, e.g. when a push message says that a
 * trip has ended. Screens subscribe to the requests and refresh on each one.
 */
interface ImmediateFetchManager {

    /**
     * Sends a fetch request to every current subscriber.
     */
    fun fetch()

    /**
     * Emits once per fetch request; subscribers get only the requests made after they subscribed.
     */
    fun fetchRequests(): Observable<Unit>

    /**
     * The same requests as [fetchRequests].
     */
    fun observeFetchRequests(): Observable<Unit> = fetchRequests()
}
