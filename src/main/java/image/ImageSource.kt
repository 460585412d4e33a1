package image

import androidx.annotation.DrawableRes

/**
 * Where an image shown in a form comes from.
 */
sealed class ImageSource {

    /** An image packed in the app's drawables. */
    data class Drawable(@DrawableRes val resId: Int) : ImageSource()
}
