/*
 * View side of a feedback page, driven by its presenter: it renders field models, shows title,
 * error and paragraph text, and builds buttons, each styled with the internal theme passed in.
 */
package app.feedback

import android.view.View
import android.widget.Button
import com.usabilla.sdk.ubform.sdk.banner.BannerConfigNavigation
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import org.json.JSONException

/**
 * Page interface. Defines functions definitions for the view part of the MVP pattern.
 */
internal interface PageView {
    /**
     * Rendering may fail with a JSONException; the banner flag lets the same fields render in the
     * banner layout.
     */
    @Throws(JSONException::class)
    fun renderFields(fieldModels: List<FieldModel<*>>, isBanner: Boolean)

    fun showTitle(title: String, theme: UbInternalTheme)

    fun showError(errorMessage: String, theme: UbInternalTheme)

    fun showParagraph(paragraph: String, theme: UbInternalTheme)

    /**
     * The create methods return the new button to the caller, while setButton styles a button
     * already identified by its ID.
     */
    fun createButton(text: String, theme: UbInternalTheme): Button

    fun createSubmitButton(text: String, theme: UbInternalTheme): Button

    fun setButton(buttonId: Int, text: String, theme: UbInternalTheme)

    fun createNavigationButton(config: BannerConfigNavigation, theme: UbInternalTheme): Button

    fun addView(view: View)

    fun setPageType(type: String)

    fun setBackgroundColor(backgroundColor: Int)

    fun setBannerBackgroundColor(backgroundColor: Int)

    fun applyTheme(theme: UbInternalTheme, isLastPage: Boolean)
}
