// Stand-in for the monitoring SDK's core (SdkCore) that the app's view tracking strategies
// register with; that SDK is not on the build's class path. No member of it is called here.
package app.sdk

interface SdkCore
