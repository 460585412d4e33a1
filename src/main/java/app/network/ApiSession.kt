/*
 * Holds an HTTP client configuration and a session id, which clearSession resets.
 */
package app.network

class ApiSession(val httpClient: HttpClientConfig) {
    lateinit var sessionId : String

    fun clearSession() {
        sessionId = ""
    }

}
