package app.ui

import android.view.View
import androidx.annotation.StringRes

/**
 * A snackbar to show, by the string resource of its text, and what its action button does (the
 * snackbar closes itself on an action click; without a retry the action only closes it).
 */
data class SnackbarMessage(@StringRes val message: Int, val action: View.OnClickListener = View.OnClickListener { }) {
    @get:StringRes val textRes: Int get() = message
}
