/*
 * Renders a banner that takes its colors and sizes from the UbInternalTheme and from dimension
 * resources rather than from a banner configuration. Buttons built by the base class are
 * recolored, using the accent color for accent buttons and the text color for text buttons.
 * applyBackground draws a rounded rectangle and registers a one-shot pre-draw listener. That
 * listener clears the first field's padding and margins and then pads fieldsContainer evenly.
 */
package ui.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import presenter.BannerPresenter
import app.resources.Dimens

/**
 * A banner view that colors its buttons from the [UbInternalTheme]
 */

internal class ThemedBannerView constructor(context: Context, bannerPresenter: BannerPresenter) :
    BasePresenterView<BannerPresenter>(context, bannerPresenter) {
    /**
     * The base button is kept as built, and only its text color is replaced.
     */
    override fun createAccentButton(text: String, theme: UbInternalTheme): Button {
        val button = super.createAccentButton(text, theme)
        button.setTextColor(theme.colors.accent)
        return button
    }

    override fun createTextButton(text: String, theme: UbInternalTheme): Button {
        val button = super.createTextButton(text, theme)
        button.setTextColor(theme.colors.text)
        return button
    }

    override fun applyBackground(backgroundColor: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The corner radius is a fixed dimension resource, so it is the same for every banner.
            cornerRadius = resources.getDimension(Dimens.cornerRadius)
            setColor(backgroundColor)
        }
        fieldsContainer.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                fieldsContainer.viewTreeObserver.removeOnPreDrawListener(this)
                // Only the first child is reset; when fieldsContainer is empty, getChildAt returns
                // null and this step is skipped.
                fieldsContainer.getChildAt(0)?.let { firstChild ->
                    firstChild.setPadding(0, 0, 0, 0)
                    (firstChild.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                        0, 0, 0, 0
                    )
                }
                // The same pixel size goes on all four sides of the container, not on the child.
                val marginFix = resources.getDimensionPixelSize(Dimens.padding)
                fieldsContainer.setPadding(marginFix, marginFix, marginFix, marginFix)
                return true
            }
        })
    }

    /**
     * Leaving this override empty means a background change after creation triggers nothing in
     * this view.
     */
    override fun onBackgroundChanged(backgroundColor: Int) {
        // no-op
    }
}
