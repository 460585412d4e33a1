/*
 * A FrameLayout that inflates AlertViewBinding into itself and sets the icon, the message and
 * whether the background is darkened. The icon and text setters each come in two forms, one taking
 * a ready value and one taking a resource id.
 */
package com.cyrano.sense.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.AlertViewBinding

class AlertView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var binding: AlertViewBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = AlertViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // The alert starts hidden, and setDarkBackground later sets this same binding flag.
        binding.setAlertVisible(false)
    }

    fun setIcon(drawable: Drawable) {
        binding.iconView.setImageDrawable(drawable)
    }

    fun setText(text: String) {
        binding.messageView.text = text
        // A new message can change the text's size, so a layout pass is requested.
        binding.messageView.requestLayout()
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        binding.iconView.setImageResource(drawableId)
    }

    fun setText(@StringRes textId: Int) {
        binding.messageView.setText(textId)
        binding.messageView.requestLayout()
    }

    fun setDarkBackground(darken: Boolean) {
        binding.setAlertVisible(darken)
    }

}
