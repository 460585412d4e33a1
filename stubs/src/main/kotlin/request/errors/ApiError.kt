// Stand-in for the Usabilla SDK's request errors (the Usabilla SDK is not served here).
package request.errors

import network.ApiResponse

sealed class ApiError(message: String) : Exception(message) {

    /** The server answered with a failure. */
    class ServerError(val response: ApiResponse) :
        ApiError("Server error ${response.statusCode}: ${response.error}")

    /** The response could not be used, e.g. it had no body. */
    class ResponseError(message: String, val response: ApiResponse) : ApiError(message)

    /** The response body could not be parsed. */
    class ParsingError(message: String) : ApiError(message)
}
