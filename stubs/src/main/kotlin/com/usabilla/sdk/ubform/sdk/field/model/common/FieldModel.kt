// Stand-in for the Usabilla SDK's field model (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.field.model.common

import com.usabilla.sdk.ubform.sdk.field.view.common.FieldViewType

abstract class FieldModel {
    abstract val fieldType: FieldViewType
}
