// Stand-in for the Usabilla SDK's HTTP response (the Usabilla SDK is not served here).
package network

interface ApiResponse {
    val statusCode: Int?
    val headers: Map<String, String>
    val body: String?
    val error: String?
}
