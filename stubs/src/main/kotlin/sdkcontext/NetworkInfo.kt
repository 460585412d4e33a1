// Stand-in for the monitoring SDK's NetworkInfo, which is not on the build's class path. Only the members the app
// reads are here.
package sdkcontext

data class NetworkInfo(val connectivity: Connectivity = Connectivity.NETWORK_OTHER) {
    enum class Connectivity {
        NETWORK_NOT_CONNECTED,
        NETWORK_WIFI,
        NETWORK_MOBILE_OTHER,
        NETWORK_OTHER
    }
}
