/*
 * Contract for a view that shows a theme mood image and sets accessibility labels.
 */
package form

import base.BaseView
import com.usabilla.sdk.ubform.sdk.form.model.MoodAmount
import com.usabilla.sdk.ubform.sdk.form.model.ThemeImages

interface MoodThemeView : BaseView {

    fun showThemeMood(image: ThemeImages, mood: MoodAmount)

    fun setAccessibilityLabels(labelId: Int)

}
