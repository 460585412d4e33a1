// Stand-in for the Usabilla SDK's images of a form theme (the Usabilla SDK is not served here):
// the app only names the type.
package com.usabilla.sdk.ubform.sdk.form.model

class ThemeImages
