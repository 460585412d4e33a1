// Stand-in for the Usabilla SDK's HTTP listener (the Usabilla SDK is not served here).
package network

interface ResponseListener {
    fun onSuccess(response: ApiResponse)
    fun onFailure(errorResponse: ApiResponse)
}
