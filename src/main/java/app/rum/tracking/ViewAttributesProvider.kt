package app.rum.tracking

import android.view.View

/**
 * Allows to attach custom attributes when tracking a [View].
 */
interface ViewAttributesProvider {
    /**
     * Adds the attributes for the given [view] to the [attributes] map.
     * @param view the view being tracked
     * @param attributes the map in which to put the attributes
     */
    fun provideAttributes(view: View, attributes: MutableMap<String, Any?>)
}
