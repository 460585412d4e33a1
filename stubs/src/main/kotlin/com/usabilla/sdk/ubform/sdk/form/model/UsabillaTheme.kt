// Stand-in for the Usabilla SDK's UsabillaTheme (the Usabilla SDK is not served here): the look of
// its forms, passed to Usabilla.setTheme. The app only builds the default one.
package com.usabilla.sdk.ubform.sdk.form.model

class UsabillaTheme
