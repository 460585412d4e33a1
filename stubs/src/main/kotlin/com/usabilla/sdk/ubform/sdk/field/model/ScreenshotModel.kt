// Stand-in for the Usabilla SDK's screenshot field (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.field.model

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.field.view.common.FieldViewType

class ScreenshotModel : FieldModel<UbScreenshot>() {
    override val fieldType: FieldViewType = FieldViewType.SCREENSHOT
}
