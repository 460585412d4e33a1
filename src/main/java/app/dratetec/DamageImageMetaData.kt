/*
 * Holds one damaged room's image URIs and names with edit and upload flags, and checks whether the
 * entry is complete.
 */
package app.dratetec

import android.net.Uri

data class DamageImageMetaData(
    val uriList: MutableList<Uri?> = arrayListOf(),
    val imageNames: MutableList<String?> = arrayListOf(),
    var roomName: String,
    val roomCount: Int = 1,
    var isModified: Boolean = false,
    var isUploaded: Boolean = false
) {
    /**
     * True only if both lists have at least one entry, even a null one, and roomName is not the
     * prompt text in any letter case.
     */
    val isValid: Boolean
        get() = imageNames.isNotEmpty() && uriList.isNotEmpty()
                && !roomName.equals("Select the affected area", true)
}
