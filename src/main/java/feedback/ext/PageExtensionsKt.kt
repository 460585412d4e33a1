/*
 * Walks pages in order, then each page's fields in order, and returns the first screenshot-type
 * field cast to ScreenshotModel. It returns null when no such field exists.
 */
package feedback.ext

import com.usabilla.sdk.ubform.sdk.field.model.ScreenshotModel
import com.usabilla.sdk.ubform.sdk.field.view.common.FieldViewType
import com.usabilla.sdk.ubform.sdk.page.model.PageModel

fun List<PageModel>.findScreenshotModel(): ScreenshotModel? {
    for (page in this) {
        for (field in page.fields) {
            if (field.fieldType == FieldViewType.SCREENSHOT) {
                return field as ScreenshotModel
            }
        }
    }
    return null
}
