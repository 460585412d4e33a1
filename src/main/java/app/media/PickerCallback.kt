/*
 * Extends FormView with calls to show a picked image Uri and to enable or disable input.
 */
package app.media

import android.net.Uri

interface PickerCallback : FormView {
    fun setImageUri(uri: Uri)
    fun setEnabled(isEnabled: Boolean)
}
