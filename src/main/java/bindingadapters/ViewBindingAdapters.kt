package bindingadapters

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the monthly stats screen: an image from a drawable id, and the improvement
 * text built from a string resource and the improvement value.
 */
object ViewBindingAdapters {

    /** A drawable id of 0 clears the image. */
    @JvmStatic
    @BindingAdapter("drawableResId")
    fun setImageDrawableResId(view: ImageView, @DrawableRes drawableRes: Int) {
        if (drawableRes == 0) view.setImageDrawable(null) else view.setImageResource(drawableRes)
    }

    /**
     * The text takes the value as its argument when there is one (higher or lower texts); the
     * none and equal texts have no argument.
     */
    @JvmStatic
    @BindingAdapter("improvementText", "improvementValue")
    fun setImprovementValue(view: TextView, @StringRes stringRes: Int, value: Int?) {
        view.text = when {
            stringRes == 0 -> ""
            value != null -> view.context.getString(stringRes, value)
            else -> view.context.getString(stringRes)
        }
    }
}
