// Stand-in for the monitoring SDK's context (SdkContext) handed to batch uploaders; that SDK is not
// on the build's class path. No member of it is read here.
package sdkcontext

class SdkContext
