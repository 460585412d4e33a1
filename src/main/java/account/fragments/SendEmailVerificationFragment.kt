package account.fragments

import account.SessionManager
import analytics.AnalyticsEventsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.EmailVerificationBinding
import app.glide.DialogUtils
import app.media.ResendVerificationView
import app.presentation.account.ResendEmailViewModel
import connectivity.ConnectivityMonitor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown when a signed-in account's email is not verified yet: the user can send the verification
 * email again, and the screen waits (the view model polls the session) until the email is verified
 * and opens the success screen.
 */
class SendEmailVerificationFragment : Fragment(), ResendVerificationView {

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var connectivityManager: ConnectivityMonitor

    @Inject
    lateinit var analyticsEventsTracker: AnalyticsEventsTracker

    private lateinit var viewModel: ResendEmailViewModel

    private var binding: EmailVerificationBinding? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model attaches this view itself, which starts polling until release().
        viewModel = ResendEmailViewModel(accountManager, this, connectivityManager, analyticsEventsTracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmailVerificationBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVerificationState(viewModel)
            it.resendText.setOnClickListener { resendEmail() }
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

    override fun resendEmail() {
        viewModel.resendEmail()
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
