// Stand-in for the Usabilla SDK's HTTP client (the Usabilla SDK is not served here).
package network

/** Sends a request and reports the response to a listener. */
interface ApiClient {
    fun execute(request: ApiRequest, listener: ResponseListener)
}
