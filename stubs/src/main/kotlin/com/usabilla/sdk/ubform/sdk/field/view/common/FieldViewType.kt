// Stand-in for the Usabilla SDK's field types (the Usabilla SDK is not served here): only the type
// the app checks for.
package com.usabilla.sdk.ubform.sdk.field.view.common

enum class FieldViewType {
    SCREENSHOT
}
