/*
 * Groups four string settings: base URL, API version, user agent, language.
 */
package connectivity

interface ApiConfig {
    val baseUrl: String
    val apiVersion: String
    val userAgent: String
    val language: String
}
