/*
 * A compound card inflates its layout once in the constructor and fills its two text fields and
 * its icon from XML attributes. Setters can replace those values later.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.dimens.AppIcons
import app.dimens.StyleableAttributes
import app.ui.binding.ItemCardInfoBinding

class LargeButtonWithImageTitleSubtitle : ConstraintLayout {

    private lateinit var binding: ItemCardInfoBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.WithImageTitleSubtitle,
            defStyleRes,
            0
        )

        val layoutInflater = LayoutInflater.from(context)
        // The binding is created here with attachToRoot true, so every setter can be called at any
        // time after construction.
        binding = ItemCardInfoBinding.inflate(layoutInflater, this, true)
        // A missing text attribute falls back to placeholder text, and a missing icon falls back
        // to the AppIcons.StarDeselected drawable.
        binding.subtitleText.text = a.getString(StyleableAttributes.WithImageTitleSubtitle_wits_title)
            ?: "Set title attribute via app:title"
        binding.titleText.text = a.getString(StyleableAttributes.WithImageTitleSubtitle_wits_subtitle)
            ?: "Set subtitle attribute via app:subtitle"
        binding.iconImage.setImageResource(a.getResourceId(StyleableAttributes.WithImageTitleSubtitle_wits_icon, AppIcons.StarDeselected))

        // Recycled only after the last attribute read.
        a.recycle()
    }

    /**
     * The resource and String overloads of each setter write the same text field, so either
     * overload replaces text that came from XML.
     */
    fun setSubtitle(@StringRes text: Int) {
        binding.titleText.text = context.getString(text)
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    fun setSubtitle(subtitle: String) {
        binding.titleText.text = subtitle
    }

    fun setTitle(@StringRes text: Int) {
        binding.subtitleText.text = context.getString(text)
    }

    fun setImageResource(@DrawableRes drawableRes: Int) {
        binding.iconImage.setImageResource(drawableRes)
    }
}
