package com.cyrano.androidcore.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import constants.ColorRes
import constants.StringRes
import utils.UiUtils
import io.github.inflationx.calligraphy3.TypefaceUtils

class CyranoCollapsingToolbarLayout(
    context: Context,
    attrs: AttributeSet?
) : CollapsingToolbarLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inside apply, this is the AssetManager, which TypefaceUtils.load needs to read both font
        // files.
        context.assets.apply {
            val primaryColor = TypefaceUtils.load(this, context.getString(StringRes.toolbar_primary_font_path))
            val secondaryColor = context.getString(StringRes.toolbar_secondary_font_path)
                .let { TypefaceUtils.load(this, it) }
            // The collapsed title uses the secondary font and the expanded title uses the primary
            // font.
            collapsedTitleTypeface = secondaryColor
            expandedTitleTypeface = primaryColor
        }
        // The background comes from the theme, so it follows the current theme instead of a fixed
        // color.
        setBackgroundColor(UiUtils.getThemeColor(context, ColorRes.toolbar_color))
    }
}
