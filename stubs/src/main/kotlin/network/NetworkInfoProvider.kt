// Stand-in for the monitoring SDK's NetworkInfoProvider, which is not on the build's class path.
package network

import sdkcontext.NetworkInfo

interface NetworkInfoProvider {
    val latestNetworkInfo: NetworkInfo
}
