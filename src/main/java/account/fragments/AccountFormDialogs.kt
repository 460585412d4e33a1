package account.fragments

import android.view.View
import androidx.fragment.app.Fragment
import app.glide.DialogUtils
import com.services.onlia.sense.R

// The dialogs and focus handling of the account forms opened from the personal details screen
// (change email, change password, edit name, delete account). Each does nothing once the fragment
// has left its activity.

/** A request failed: the positive button tries again. */
internal fun Fragment.showRequestFailed(callbacks: DialogUtils.DualCallback) {
    val activity = activity ?: return
    DialogUtils.showTwoButtonDialog(
        activity,
        R.string.generic_error_title,
        R.string.generic_error_message,
        R.string.retry,
        R.string.onboarding_dialog_cancel,
        true,
        callbacks
    )
}

/** No connection: the positive button tries again. */
internal fun Fragment.showNoConnection(callbacks: DialogUtils.DualCallback) {
    val activity = activity ?: return
    DialogUtils.showTwoButtonDialog(
        activity,
        R.string.no_internet_connection_error_title,
        R.string.no_internet_connection_error_subtitle,
        R.string.retry,
        R.string.onboarding_dialog_cancel,
        true,
        callbacks
    )
}

/** An error with nothing to retry; the button only closes the dialog and then runs the callback. */
internal fun Fragment.showErrorMessage(callback: DialogUtils.SimpleCallback) {
    val activity = activity ?: return
    DialogUtils.showSimpleConfirmDialog(
        activity,
        R.string.generic_error_title,
        R.string.generic_error_message,
        R.string.ok,
        callback
    )
}

/** The form has unsaved changes: the positive button drops them, the negative one keeps editing. */
internal fun Fragment.showDiscardChanges(callbacks: DialogUtils.DualCallback) {
    val activity = activity ?: return
    DialogUtils.showTwoButtonDialog(
        activity,
        R.string.discard_changes_title,
        R.string.discard_changes_message,
        R.string.discard_changes_discard,
        R.string.discard_changes_keep_editing,
        true,
        callbacks
    )
}

/**
 * Takes the focus off the field being edited, so the form's view model reads its text (the view
 * models read a field when it loses focus).
 */
internal fun Fragment.clearFieldFocus() {
    view?.findFocus()?.clearFocus()
}

/** Moves the focus to the field with [fieldId], whose error the binding shows. */
internal fun Fragment.focusField(fieldId: Int) {
    view?.findViewById<View>(fieldId)?.requestFocus()
}
