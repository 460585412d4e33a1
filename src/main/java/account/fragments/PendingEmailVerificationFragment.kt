package account.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.EmailVerificationBinding
import app.glide.DialogUtils
import app.media.VerificationView
import app.presentation.account.VerificationViewModel
import com.cyrano.sense.account.SuccessEmailVerificationActivity
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown after registration: the verification email is sent once, then the screen waits (the view
 * model polls the session) until the email is verified and opens the success screen.
 */
class PendingEmailVerificationFragment : Fragment(), VerificationView {

    @Inject
    lateinit var viewModel: VerificationViewModel

    private var binding: EmailVerificationBinding? = null

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the view model is set before any lifecycle code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached once per fragment: this sends the first email and starts polling until release().
        viewModel.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmailVerificationBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVerificationState(viewModel)
            it.resendText.setOnClickListener { viewModel.resendEmail() }
            binding = it
        }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.release()
        super.onDestroy()
    }

    override fun onVerified() {
        activity?.runOnUiThread { openVerificationSuccess(this) }
    }

    override fun askConfirmation(onConfirmation: DialogUtils.SimpleCallback) {
        showConfirmation(this, onConfirmation)
    }

    override fun goBack() {
        activity?.finish()
    }

    override fun showDialog(positiveCallback: DialogUtils.SimpleCallback) {
        showConfirmation(this, positiveCallback)
    }

    override fun showRetryDialog(callbacks: DialogUtils.DualCallback) {
        showRetry(this, callbacks)
    }

    override fun showNetworkError(callbacks: DialogUtils.DualCallback) {
        showNoInternet(this, callbacks)
    }
}

/** Opens the verification success screen in place of the current one. */
internal fun openVerificationSuccess(fragment: Fragment) {
    val activity = fragment.activity ?: return
    activity.startActivity(Intent(activity, SuccessEmailVerificationActivity::class.java))
    activity.finish()
}

/** Tells the user a new verification email is on its way; confirming runs the callback. */
internal fun showConfirmation(fragment: Fragment, callback: DialogUtils.SimpleCallback) {
    val activity = fragment.activity ?: return
    DialogUtils.showSimpleConfirmDialog(
        activity,
        R.string.email_verification_sent_title,
        R.string.email_verification_sent_message,
        R.string.onboarding_dialog_ok,
        callback
    )
}

/** A request failed: the positive button tries again. */
internal fun showRetry(fragment: Fragment, callbacks: DialogUtils.DualCallback) {
    val activity = fragment.activity ?: return
    DialogUtils.showTwoButtonDialog(
        activity,
        R.string.email_verification_error_title,
        R.string.email_verification_error_message,
        R.string.retry,
        R.string.onboarding_dialog_cancel,
        true,
        callbacks
    )
}

/** No connection: the positive button tries again. */
internal fun showNoInternet(fragment: Fragment, callbacks: DialogUtils.DualCallback) {
    val activity = fragment.activity ?: return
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
