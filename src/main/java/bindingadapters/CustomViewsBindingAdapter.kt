package bindingadapters

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for the leaderboard rows (app.databinding.ProfileHeaderBinding).
 */
object CustomViewsBindingAdapter {

    /** Paints the row's background with the colour of the theme attribute [attr]. */
    @BindingAdapter("highlightColor")
    @JvmStatic
    fun setHighlightColor(view: View, @AttrRes attr: Int) {
        val value = TypedValue()
        if (attr != 0 && view.context.theme.resolveAttribute(attr, value, true)) {
            view.setBackgroundColor(
                if (value.resourceId != 0) ContextCompat.getColor(view.context, value.resourceId) else value.data
            )
        }
    }

    /** Shows the rank's drawable (a podium medal for the first three). */
    @BindingAdapter("rankDrawable")
    @JvmStatic
    fun setRankDrawable(view: ImageView, @DrawableRes drawableRes: Int) {
        view.setImageResource(drawableRes)
    }
}
