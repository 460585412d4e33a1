package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Message dialog with a title, a text and up to three buttons. The chosen button is reported to
 * the target fragment through onActivityResult with the request code given to newInstance:
 * RESULT_OK for the positive button, RESULT_CANCELED for the negative one and RESULT_FIRST_USER
 * for the neutral one.
 */
class NewRewardDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestCode = args.getInt(ARG_REQUEST_CODE)
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(args.getString(ARG_TITLE))
            setMessage(args.getString(ARG_MESSAGE))
            args.getString(ARG_NEGATIVE_BUTTON)?.let { text ->
                setNegativeButton(text) { _, _ -> sendResult(requestCode, Activity.RESULT_CANCELED) }
            }
            args.getString(ARG_NEUTRAL_BUTTON)?.let { text ->
                setNeutralButton(text) { _, _ -> sendResult(requestCode, Activity.RESULT_FIRST_USER) }
            }
            setPositiveButton(args.getString(ARG_POSITIVE_BUTTON)) { _, _ ->
                sendResult(requestCode, Activity.RESULT_OK)
            }
        }.create()
    }

    @Suppress("DEPRECATION")
    private fun sendResult(requestCode: Int, resultCode: Int) {
        targetFragment?.onActivityResult(requestCode, resultCode, null)
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_NEGATIVE_BUTTON = "arg_negative_button"
        private const val ARG_NEUTRAL_BUTTON = "arg_neutral_button"
        private const val ARG_POSITIVE_BUTTON = "arg_positive_button"
        private const val ARG_REQUEST_CODE = "arg_request_code"

        /**
         * A null negative or neutral button text leaves that button out.
         */
        fun newInstance(
            title: String,
            message: String,
            negativeButton: String?,
            neutralButton: String?,
            positiveButton: String,
            requestCode: Int
        ): NewRewardDialog = NewRewardDialog().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_NEGATIVE_BUTTON to negativeButton,
                ARG_NEUTRAL_BUTTON to neutralButton,
                ARG_POSITIVE_BUTTON to positiveButton,
                ARG_REQUEST_CODE to requestCode
            )
        }
    }
}
