// Stand-in for the monitoring SDK's context provider, which is not on the build's class path.
package core

import sdkcontext.SdkContext

interface SdkContextProvider {
    val context: SdkContext
}
