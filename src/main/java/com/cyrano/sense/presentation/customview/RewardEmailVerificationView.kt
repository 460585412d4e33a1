/*
 * Builds a compound view for entering email addresses and a verification code. It inflates its
 * layout into itself and attaches text watchers that clear a field's error whenever its text
 * changes. Callers register lambdas with setEmailAction, setCodeAction and setResendAction, and
 * the click handlers check the field text first, passing it on only when it passes and otherwise
 * showing an error. The binding field is assigned once at the end of construction, and every
 * helper that reads it relies on that.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RewardEmailVerificationBinding
import app.result2.EmailValidator
import com.cyrano.androidcore.customview.TextInputField
import com.services.onlia.sense.R

class RewardEmailVerificationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Passed to display, where MODE_UPDATE needs a non-blank email; MODE_REGISTER is the state
     * applied during construction.
     */
    enum class VerifyEmailMode {
        MODE_REGISTER,
        MODE_UPDATE
    }

    /**
     * Assigned only after the local binding in initViews is fully configured; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RewardEmailVerificationBinding

    class EmailTextWatcher(
        private val inputField: TextInputField,
        private val view: RewardEmailVerificationView
    ) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            if (p0 == null) {
                // Sets the error on both codeInput and passwordInput, not only on the field this
                // watcher is attached to.
                view.showInvalidEmailError()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Runs on every edit, so an error left by a failed submit disappears as soon as the
            // user types.
            inputField.setErrorText("")
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Nothing to do here
        }
    }

    class SecondaryEmailTextWatcher(
        private val inputField: TextInputField,
        private val view: RewardEmailVerificationView
    ) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            if (p0 == null) {
                view.showInvalidEmailError()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            inputField.setErrorText("")
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // do nothing
        }
    }

    class VerifyCodeTextWatcher(
        private val inputField: TextInputField,
        private val view: RewardEmailVerificationView
    ) : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            if (p0 == null) {
                // Unlike the email watchers, this marks only emailInput.
                view.showCodeEmptyError()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            inputField.setErrorText("")
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // do nothing
        }
    }

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val binding = RewardEmailVerificationBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
        ).apply {
            // codeInput and passwordInput both get the email hint and an email watcher, while
            // emailInput gets the code hint and the code watcher.
            codeInput.apply {
                setHintText(R.string.hint_email)
                addTextWatcher(EmailTextWatcher(this, this@RewardEmailVerificationView))
            }
            passwordInput.apply {
                setHintText(R.string.hint_email)
                addTextWatcher(SecondaryEmailTextWatcher(this, this@RewardEmailVerificationView))
            }
            emailInput.apply {
                setHintText(R.string.reg_verify_code_hint)
                addTextWatcher(VerifyCodeTextWatcher(this, this@RewardEmailVerificationView))
            }

            val string = context.getString(R.string.reg_verify_code_desc)
            val spannable: Spannable = SpannableString(string)
            val textColor = TypedValue()
            // Resolves the themed attribute so that its data can be used as the colour int of the
            // span.
            context.theme.resolveAttribute(R.attr.grey4_white, textColor, true)
            // Colours characters 0 until 56 of the description, so the string resource needs at
            // least 56 characters or setSpan throws IndexOutOfBoundsException.
            spannable.setSpan(
                ForegroundColorSpan(textColor.data),
                0,
                56,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            hintText.text = spannable
            // Called on the local binding because the field is not yet assigned at this point.
            setViewState(VerifyEmailMode.MODE_REGISTER)
        }
        this.binding = binding
    }

    private fun showInvalidEmailError() {
        binding.codeInput.setErrorText(R.string.invalid_email)
        binding.passwordInput.setErrorText(R.string.invalid_email)
    }

    private fun showCodeEmptyError() {
        binding.emailInput.setErrorText(R.string.reg_verify_code_empty)
    }

    /**
     * Checks each email field on its own and may invoke emailAction twice. For example, a valid
     * first and invalid second field calls emailAction(first) and then sets the invalid error on
     * both fields. Two invalid fields set the error twice and never call emailAction.
     */
    private fun setEmailButtonListener(emailAction: (String) -> Unit) {
        val firstEmail = binding.codeInput.getText()
        if (EmailValidator.isValid(firstEmail)) {
            emailAction(firstEmail)
        } else {
            showInvalidEmailError()
        }

        val secondEmail = binding.passwordInput.getText()
        if (EmailValidator.isValid(secondEmail)) {
            emailAction(secondEmail)
        } else {
            showInvalidEmailError()
        }
    }


    //region Public methods
    /**
     * Assumes [VerifyEmailMode.MODE_REGISTER] if no mode is set
     */
    fun display(verifyEmailMode: VerifyEmailMode, emailToDisplay: String) {
        // The check runs before the binding is touched, so a rejected call leaves the view
        // unchanged.
        if (emailToDisplay.isBlank()
            && verifyEmailMode == VerifyEmailMode.MODE_UPDATE
        ) {
            throw IllegalStateException("RewardEmailVerificationView display mode cannot MODE_UPDATE without a valid email address")
        }

        binding.setViewState(verifyEmailMode)
        binding.setEmail(emailToDisplay)
    }

    fun setEmailAction(emailAction: (String) -> Unit) {
        // Both buttons run the same check-and-callback path.
        binding.sendButton.setOnClickListener { setEmailButtonListener(emailAction) }
        binding.resendButton.setOnClickListener { setEmailButtonListener(emailAction) }
    }

    fun showLoading() {
        // Shows the animator's second child, at index 1.
        binding.animator.displayedChild = 1
        binding.setEnabled(false)
    }

    fun setCodeAction(codeAction: (String) -> Unit) {
        binding.confirmButton.setOnClickListener {
            val code = binding.emailInput.getText()
            // Whitespace-only text counts as blank: "  " shows the empty-code error and never
            // reaches codeAction.
            if (code.isBlank()) {
                showCodeEmptyError()
            } else {
                codeAction.invoke(code)
            }
        }
    }

    fun setResendAction(resendCodeAction: () -> Unit) {
        // Tapping the description text, not a button, triggers the resend callback.
        binding.hintText.setOnClickListener { resendCodeAction() }
    }
    //endregion

}
