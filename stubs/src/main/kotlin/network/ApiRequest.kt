// Stand-in for the Usabilla SDK's HTTP request (the Usabilla SDK is not served here): the app only
// passes requests on to an ApiClient.
package network

interface ApiRequest
