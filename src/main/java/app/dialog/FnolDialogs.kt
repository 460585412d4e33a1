/*
 * Shows Material alert dialogs for FnolActivity. The exit dialog finishes the activity on the
 * positive button. The confirm dialog runs a caller-supplied action on the positive button
 * instead. Both share the same title and button labels and only dismiss on the negative button.
 */
package app.dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrano.insurance.view.FnolActivity
import resources.R

object FnolDialogs {

    fun showExitDialog(context: Context, activity: FnolActivity) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.activity_add_fnol_exit_title)
            .setMessage(R.string.activity_add_fnol_exit_text)
            .setPositiveButton(R.string.activity_add_fnol_exit_btn_positive) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.activity_add_fnol_exit_btn_negative) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Does not finish the activity itself; the positive button only calls onPositiveBtnClick, so
     * the caller decides what follows.
     */
    fun showConfirmDialog(context: Context, activity: FnolActivity, onPositiveBtnClick: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.activity_add_fnol_exit_title)
            .setMessage(R.string.activity_add_fnol_send_text)
            .setPositiveButton(R.string.activity_add_fnol_exit_btn_positive) { _, _ -> onPositiveBtnClick() }
            .setNegativeButton(R.string.activity_add_fnol_exit_btn_negative) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
