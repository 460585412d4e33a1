package app.snackbar

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.services.onlia.sense.R

/**
 * A snackbar to show: its text, how long it stays and, when [actionListener] is set, an action
 * button labelled [actionTextId].
 */
data class SnackbarMessage2(
    @StringRes val snackTextId: Int,
    val duration: Int = Snackbar.LENGTH_LONG,
    @StringRes val actionTextId: Int = R.string.snackbar_action_retry,
    val actionListener: (() -> Unit)? = null
)
