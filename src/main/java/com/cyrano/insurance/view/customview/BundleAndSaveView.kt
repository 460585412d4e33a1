/*
 * Inflates a title, subtitle and button layout, then styles it from XML attributes. A title string
 * and one text color are read, and the color is applied to both texts. Callers get clicks only
 * through setOnClickAction, which forwards taps on actionButton.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.time.resolveThemeInt
import app.dimens.StyleableAttributes
import app.constants.ColorRes2
import app.ui.binding.ButtonTextBinding

class BundleAndSaveView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var binding: ButtonTextBinding

    init {
        initViews(context, attrs, 0)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = ButtonTextBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = context.obtainStyledAttributes(attrs, StyleableAttributes.BundleAndSaveView, defStyle, 0)
        val title = ta.getString(StyleableAttributes.BundleAndSaveView_title)
        // Without a title attribute, the text defined in the layout stays.
        title?.let { binding.titleText.text = it }
        // When the attribute is absent, this falls back to the theme's default text color.
        val textColor = ta.getColor(StyleableAttributes.BundleAndSaveView_textColor, context.resolveThemeInt(ColorRes2.defaultTextColor))
        binding.subtitleText.setTextColor(textColor)
        binding.titleText.setTextColor(textColor)
        // Recycling must come after the last read, because the TypedArray can't be used once it is
        // recycled.
        ta.recycle()
    }


    fun setOnClickAction(action: () -> Unit) {
        binding.actionButton.setOnClickListener {
            action()
        }
    }
}
