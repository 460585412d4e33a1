// Stand-in for the Usabilla SDK's campaign targeting options (the Usabilla SDK is not served here): the app only
// names its class.
package com.usabilla.sdk.ubform.eventengine

class TargetingOptionsModel
