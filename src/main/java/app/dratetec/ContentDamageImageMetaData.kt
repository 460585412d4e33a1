package app.dratetec

import android.net.Uri

/**
 * Holds the images and description collected for one piece of damaged content.
 */
class ContentDamageImageMetaData(

    /**
     * The uris of the images.
     */
    val uris: MutableList<Uri?> = mutableListOf(),

    /**
     * The names of the uploaded images.
     */
    val imageNames: MutableList<String?> = mutableListOf(),

    var description: String? = null,

    var flagged: Boolean = false,

    var ready: Boolean = false
) {
    /**
     * Incomplete while either list is empty or the description still equals damagedItemsLabel,
     * ignoring case.
     */
    val isComplete: Boolean
        get() = !(imageNames.isEmpty() ||
                uris.isEmpty() ||
                damagedItemsLabel.equals(description, ignoreCase = true))
}
