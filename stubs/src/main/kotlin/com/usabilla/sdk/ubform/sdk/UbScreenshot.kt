// Stand-in for the Usabilla SDK's screenshot attached to a feedback form (the Usabilla SDK is not
// served here).
package com.usabilla.sdk.ubform.sdk

class UbScreenshot
