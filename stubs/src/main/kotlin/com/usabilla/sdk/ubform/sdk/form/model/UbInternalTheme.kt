// Stand-in for the Usabilla SDK's form theme (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.form.model

class UbInternalTheme
