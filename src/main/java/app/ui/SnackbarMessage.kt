package app.ui

import androidx.annotation.StringRes

/**
 * A snackbar to show, by the string resource of its text.
 */
data class SnackbarMessage(@StringRes val message: Int)
