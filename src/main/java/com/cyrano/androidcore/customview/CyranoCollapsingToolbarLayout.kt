/*
 * Custom collapsing toolbar that restyles itself each time it is attached to a window. It loads
 * its two title typefaces from font paths held in string resources, then paints its background
 * with the theme's toolbar colour.
 */
package com.cyrano.androidcore.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.time.getThemeColor
import com.services.onlia.sense.R
import io.github.inflationx.calligraphy3.TypefaceUtils

class CyranoCollapsingToolbarLayout(
    context: Context,
    attrs: AttributeSet?
) : CollapsingToolbarLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inside apply, this is the AssetManager that TypefaceUtils.load needs, while the title
        // setters still resolve to the toolbar itself.
        context.assets.apply {
            val primaryColor = TypefaceUtils.load(this, context.getString(R.string.toolbar_primary_font_path))
            val secondaryColor = context.getString(R.string.toolbar_secondary_font_path)
                .let { TypefaceUtils.load(this, it) }
            setCollapsedTitleTypeface(secondaryColor)
            setExpandedTitleTypeface(primaryColor)
        }
        setBackgroundColor(context.getThemeColor(R.attr.toolbar_color))
    }
}
