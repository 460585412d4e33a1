// Stand-in for the Usabilla SDK's field model (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.field.model.common

import com.usabilla.sdk.ubform.sdk.field.view.common.FieldViewType

/** T is the type of the value the user enters in the field. */
abstract class FieldModel<T> {
    abstract val fieldType: FieldViewType
}
