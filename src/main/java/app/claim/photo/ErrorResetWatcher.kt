/*
 * Sets a TextInputField's error text to an empty string before each edit of its text.
 */
package app.claim.photo

import android.text.Editable
import android.text.TextWatcher
import com.cyrano.androidcore.customview.TextInputField

class ErrorResetWatcher(
    private val inputField: TextInputField
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Fires for deletions as well as insertions.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        inputField.setErrorText("")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
