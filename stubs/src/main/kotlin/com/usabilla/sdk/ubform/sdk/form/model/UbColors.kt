// Stand-in for the Usabilla SDK's form colours (the Usabilla SDK is not served here): the app only
// passes it on to the paint menu.
package com.usabilla.sdk.ubform.sdk.form.model

class UbColors
