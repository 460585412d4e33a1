// Stand-in for the Usabilla SDK's form model (the Usabilla SDK is not served here): the app only
// names its class.
package com.usabilla.sdk.ubform.sdk.form.model

class FormModel
