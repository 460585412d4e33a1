package app.resources

import com.services.onlia.sense.R

/**
 * Drawable resources of the screenshot annotation tools.
 */
object Drawables {
    val paintIcon: Int
        get() = R.drawable.ic_annotation_paint
}
