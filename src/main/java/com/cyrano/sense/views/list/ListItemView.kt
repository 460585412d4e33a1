/*
 * A FrameLayout that inflates its row layout into itself and exposes setters for an icon, a title
 * and a subtitle line. The setters map onto the binding crosswise: the title setters write to
 * subtitleText, while the subtitle setters, setDarkerSubtitle and getSubtitleText all use
 * titleText. Icon and subtitle views are made visible when set, but the String subtitle setter
 * hides its view for null or empty text.
 */
package com.cyrano.sense.views.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TripEventTypeItemBinding
import com.services.onlia.sense.R

@StabilityInferred(parameters = 0)
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: TripEventTypeItemBinding

    /**
     * True applies list_item_text_color and a 50 px top margin; false only changes the color, so a
     * margin set by an earlier true call stays in place.
     */
    fun setDarkerSubtitle(setAsDarker: Boolean) {
        if (setAsDarker) {
            binding.titleText.setTextColor(context.getColor(R.color.list_item_text_color))
            val params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 50
            // Writing the params back is what makes the view apply the new margin and lay itself
            // out again.
            binding.titleText.layoutParams = params
        } else {
            // grey3_grey4 is a theme attribute, so it has to be resolved to a color first
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.grey3_grey4, typedValue, true)
            binding.titleText.setTextColor(typedValue.data)
        }
    }

    /**
     * Passes the enabled state on to both text views so their state-dependent styling follows the
     * row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.subtitleText.isEnabled = enabled
        binding.titleText.isEnabled = enabled
    }

    /**
     * Inflates with attachToRoot true, so the row layout becomes this view's child; every setter
     * reads binding, so this must run before any of them.
     */
    init {
        binding =
            TripEventTypeItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        val imageView = binding.iconView
        imageView.setVisibility(VISIBLE)
        imageView.setImageResource(drawableId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        val textView = binding.titleText
        textView.setVisibility(VISIBLE)
        textView.setText(stringId)
    }

    fun setTitle(@StringRes titleId: Int) {
        val titleTextView = binding.subtitleText
        titleTextView.setText(titleId)
    }

    fun setTitle(title: String) {
        val titleTextView = binding.subtitleText
        titleTextView.text = title
    }

    fun setIcon(icon: Drawable) {
        val imageView = binding.iconView
        imageView.visibility = VISIBLE
        imageView.setImageDrawable(icon)
    }

    fun setSubtitle(subtitle: String?) {
        val subtitleTextview = binding.titleText
        // For example "" or null gives GONE and "a" gives VISIBLE, whereas setSubtitle(@StringRes)
        // always shows the view.
        subtitleTextview.visibility = if (subtitle == null || subtitle.length == 0) GONE else VISIBLE
        subtitleTextview.setText(subtitle)
    }

    /**
     * Reads back titleText, the view that both setSubtitle overloads write to.
     */
    fun getSubtitleText(): String {
        return binding.titleText.getText().toString()
    }
}
