/*
 * Builds a dashboard option card from XML attributes. The title and icon are read once, in the
 * constructor, with placeholder fallbacks for each. No setters are offered, so changing either
 * later means touching the binding here.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dimens.AppIcons
import app.dimens.StyleableAttributes
import app.ui.binding.CardItemBinding

class InsuranceDashboardOptionView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: CardItemBinding

    init {
        initView(context, attrs, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // init passes a defStyleAttr of 0, so values come from the tag's own attributes and its
        // style attribute, not from a theme default style.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.InsuranceDashboardOptionView, defStyleAttr, 0)
        // Inflate the XML layout and bind it to the view
        binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)
        // A missing title shows instruction text instead of a blank, which makes the omission
        // visible on screen.
        binding.titleText.text = typedArray.getString(StyleableAttributes.InsuranceDashboardOptionView_title) ?: "Set title attribute via app:title"
        // Without an icon attribute, the option placeholder icon is shown.
        val iconResourceId = typedArray.getResourceId(StyleableAttributes.InsuranceDashboardOptionView_icon, AppIcons.optionPlaceholder);
        binding.image.setImageResource(iconResourceId);
        typedArray.recycle() // Recycle the TypedArray
    }
}
