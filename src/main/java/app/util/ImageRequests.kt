// coil.size.DisplaySizeResolver is internal to coil; allowInexactSize checks for it as coil does.
@file:Suppress("INVISIBLE_REFERENCE")

package app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest
import coil.size.DisplaySizeResolver
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

internal val defaultOptions = DefaultRequestOptions()

/**
 * True when the decoded image may differ from the resolved size.
 */
internal fun ImageRequest.allowInexactSize(): Boolean {
    return when (precision) {
        Precision.EXACT -> false

        Precision.INEXACT -> true

        // Automatic precision is inexact when no size resolver was set and the display resolver is used,
        // or when the target's image view is the same view the size is resolved from.
        Precision.AUTOMATIC ->
            defined.sizeResolver == null && sizeResolver is DisplaySizeResolver ||
                target is ViewTarget<*>
                && sizeResolver is ViewSizeResolver<*>
                && (target as ViewTarget<*>).view is ImageView
                && (target as ViewTarget<*>).view === (sizeResolver as ViewSizeResolver<*>).view
    }
}

internal fun ImageRequest.resolvePlaceholder(
    placeholderDrawable: Drawable?,
    @DrawableRes placeholderResId: Int?,
    errorDrawable: Drawable?
): Drawable? {
    // Lookup order is the drawable, then the resource id, then the error drawable. An id of 0
    // yields null and does not fall back to the error drawable.
    return placeholderDrawable
        ?: if (placeholderResId != null) {
            if (placeholderResId == 0) null else context.getDrawableOrThrow(placeholderResId)
        } else {
            errorDrawable
        }
}
