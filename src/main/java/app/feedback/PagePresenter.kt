/*
 * Presenter contract driven by a PageView: it exposes per-field rules, each field's current values
 * as string lists, the current page index, and actions that edit fields and send feedback.
 */
package app.feedback

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.rule.RuleFieldModel
import mvp.Presenter

internal interface PagePresenter : Presenter<PageView> {
    val rules: Map<String, RuleFieldModel>
    val fieldValues: Map<String, List<String>>
    val currentPage: Int

    fun showLastPage()

    fun setFieldValue(fieldId: String, fieldValues: List<String>)

    fun clearFields()

    fun attachScreenshot(screenshot: UbScreenshot)

    fun sendFeedback()
}
